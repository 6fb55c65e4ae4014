package viewmodel;

/** What the fleet-size layout's bindings call: a size card chosen, the toolbar's back. */
public interface BindingViewModel {
    void popBack();

    void submitVehicleSelection(int typeId);
}
