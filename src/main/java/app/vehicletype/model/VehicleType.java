package app.vehicletype.model;

/** The vehicle types of the fleet-info step, by the number the server keeps as fleet_type. */
public enum VehicleType {
    TRUCK(1),
    BUS(2),
    CAR(3),
    BIKE(4);

    private final int num;

    VehicleType(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }
}
