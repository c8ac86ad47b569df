/*
 * Defines what a pluggable storage backend provides: after init, it lists dictionary names and
 * returns a dictionary by name, and each dictionary holds records addressed by string ids, with
 * attributes keyed by RecordAttr.
 */
package ru.zalvador.test.storage;

import java.util.List;
import java.util.Map;

public interface Storage {

    void init() throws Exception;

    List<String> getDictionariesNames();

    Storage.Dictionary getDictionary(String name);

    interface Dictionary {

        enum RecordAttr {ID, PATH, SIZE, CONTENT};

        interface Record {
            String getId();
            Map<RecordAttr, Object> getAttributes();
        }

        String getName();

        int getRecordCount();

        Record getRecord(String id) throws Exception;

        String addRecord(String content) throws Exception;

        List<String> getAllRecordsIds() throws Exception;

    }

}
