package tai.mengzhu.circle.entity;

/**
 * One given name that the naming screen can offer, without the surname.
 */
public class DataModel {
    private final String name;

    public DataModel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
