/*
 * Runs storage through Manager against a temporary root directory. It checks that Manager fails
 * until storageImpl is set and then hands back one shared storage. It also checks that a record
 * round-trips with all four attributes.
 */
package ru.zalvador.test.storage;

import static org.junit.Assert.*;
import static ru.zalvador.test.storage.Storage.Dictionary.RecordAttr.*;

import java.nio.file.*;
import java.util.*;
import org.junit.Test;

public class FileStorageTest {

    @Test
    public void jobs() throws Exception {
        var root = Files.createTempDirectory("storage").toString();
        System.setProperty("storageRoot", root);
        assertThrows(Exception.class, Manager::getInstance);
        System.setProperty("storageImpl", FileStorage.class.getName());
        var storage = Manager.getInstance().getStorage();
        assertSame(storage, Manager.getInstance().getStorage());
        var notes = storage.getDictionary("n");
        storage.getDictionary("b");
        assertEquals(Set.of("n", "b"), Set.copyOf(storage.getDictionariesNames()));
        var id = notes.addRecord("\u00e9");
        // The single character é takes two bytes in UTF-8, so SIZE is 2 while CONTENT holds one
        // character.
        assertEquals(Map.of(ID, id, PATH, Path.of(root, "n", id).toString(), SIZE, 2L, CONTENT, "\u00e9"),
                notes.getRecord(id).getAttributes());
        assertEquals(1, notes.getRecordCount());
        assertEquals(List.of(id), notes.getAllRecordsIds());
    }

}
