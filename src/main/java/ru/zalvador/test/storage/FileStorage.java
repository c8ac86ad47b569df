/*
 * Keeps dictionaries as subdirectories of a root directory named by the storageRoot system
 * property, and records as text files inside them, each file named by a random UUID. init must run
 * first, since every other method resolves paths against the root it sets.
 */
package ru.zalvador.test.storage;

import java.io.File;
import java.nio.file.Files;
import java.util.*;

public class FileStorage implements Storage {

    private static final String ROOT_PARAM = "storageRoot";

    private File root = null;

    public void init() throws Exception {
        root = new File(System.getProperty(ROOT_PARAM));
        // Creating the root up front lets listing and writing assume it exists.
        root.mkdirs();
    }

    public List<String> getDictionariesNames() {
        return Arrays.asList(root.list((dir, name) -> new File(dir, name).isDirectory()));
    }

    public Dictionary getDictionary(String name) {
        File dir = new File(root, name);
        // Requesting a dictionary creates its directory, so its name is listed by
        // getDictionariesNames even before any record is added.
        dir.mkdirs();
        return new Dictionary() {
            public String getName() { return name; }

            public int getRecordCount() { return dir.list().length; }

            public Record getRecord(String id) throws Exception {
                File file = new File(dir, id);
                // SIZE is the file length in bytes, while CONTENT is the text decoded as UTF-8, so
                // the two can differ.
                Map<RecordAttr, Object> attributes = Map.of(RecordAttr.ID, id, RecordAttr.PATH, file.getPath(),
                        RecordAttr.SIZE, file.length(), RecordAttr.CONTENT, Files.readString(file.toPath()));
                return new Record() {
                    public String getId() { return id; }

                    public Map<RecordAttr, Object> getAttributes() { return attributes; }
                };
            }

            public String addRecord(String content) throws Exception {
                String id = UUID.randomUUID().toString();
                Files.writeString(new File(dir, id).toPath(), content);
                return id;
            }

            public List<String> getAllRecordsIds() { return Arrays.asList(dir.list()); }
        };
    }

}
