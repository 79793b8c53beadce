/*
 * Lets Room store a List<String> as one JSON text column. The list is written with Gson and read
 * back through a TypeToken for List<String>, and a NULL column becomes an immutable empty list.
 */
package com.ixretro.database.data.message;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public class StringTypeConverter {


    Gson gson = new Gson();

    @TypeConverter
    public String someObjectListToString(List<String> someObjects) {
        return gson.toJson(someObjects);
    }

    @TypeConverter
    public List<String> stringToSomeObjectList(String data) {


        // Returning an empty list here keeps callers from receiving null for a NULL column.
        if (data == null) {
            return Collections.emptyList();
        }

        Type listType = new TypeToken<List<String>>() {}.getType();

        return gson.fromJson(data, listType);

    }
}
