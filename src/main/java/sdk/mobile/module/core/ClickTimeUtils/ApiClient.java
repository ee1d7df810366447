/*
 * Holds an empty Listener type, and getListener throws NullPointerException on every call.
 */
package sdk.mobile.module.core.ClickTimeUtils;

public class ApiClient {

    public interface Listener {}
    public Listener getListener() { throw null; }

}
