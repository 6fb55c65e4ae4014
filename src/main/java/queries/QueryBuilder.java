/*
 * Builds SQL text by concatenation: a full select on the miscellaneous table by type, and a
 * where-clause fragment that matches id and type.
 */
package queries;

public class QueryBuilder {
    public String typeQuery(int misId) {
        return new StringBuilder()
                .append("select * from miscellaneous")
                .append(" where type_id = ")
                .append(misId)
                .toString();
    }

    public String idTypeQuery(String id, int type_id) {
        // Double single quotes so the id cannot close the SQL string literal
        String escapedId = id != null ? id.replace("'", "''") : null;
        // For id a'b and type 3 this gives id = 'a''b' and type_id = 3. A null id is appended as
        // the text null.
        return new StringBuilder()
                .append("id")
                .append(" = ")
                .append("'")
                .append(escapedId)
                .append("'")
                .append(" and type_id = ")
                .append(type_id)
                .toString();
    }
}
