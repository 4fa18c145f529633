/*
 * Checks by reflection that each nested class of R holds int ids with top byte 0x7f, one type byte
 * (bits 16–23) per class, and no id repeated anywhere.
 */
package com.allavel.medkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
  @Test
  public void eachTypeHasItsOwnTypeByteAndEveryIdIsUnique() throws Exception {
    Set<Integer> types = new HashSet<>();
    Set<Integer> ids = new HashSet<>();
    for (Class<?> type : R.class.getDeclaredClasses()) {
      int typeByte = -1;
      for (Field field : type.getFields()) {
        int id = field.getInt(null);
        String name = type.getSimpleName() + "." + field.getName();
        // Example: 0x7f030005 yields type byte 0x03.
        int idType = id >> 16 & 0xff;
        assertEquals(name + " package", 0x7f, id >>> 24);
        // The first field fixes this class's type byte, and later fields must match it.
        if (typeByte < 0) {
          typeByte = idType;
          assertTrue(name + " shares a type byte", types.add(typeByte));
        }
        assertEquals(name + " type byte", typeByte, idType);
        assertTrue(name + " reuses an id", ids.add(id));
      }
    }
    // Only classes with at least one field add a type byte to this count.
    assertEquals(7, types.size());
  }
}
