/*
 * Builds one shared Manager whose Storage class is named by the storageImpl system property, then
 * loaded reflectively and initialized before any caller can reach it.
 */
package ru.zalvador.test.storage;

public class Manager {

    private static final String IMPL_PARAM = "storageImpl";

    private static Manager instance = null;

    private Storage storage = null;

    private Manager() throws Exception {
        String implName = System.getProperty(IMPL_PARAM);
        storage = (Storage) getClass().getClassLoader().loadClass(implName).newInstance();
        storage.init();
    }

    synchronized public static Manager getInstance() throws Exception {
        if (null == instance) {
            // If construction throws, instance stays null, so the next call tries again.
            instance = new Manager();
        }
        return instance;
    }

    public Storage getStorage() {
        return storage;
    }

}
