/*
 * Lets Room store a List<AIPersonSomeInfoBean> field as one JSON text column.
 * someObjectListToString writes the column with Gson and stringToSomeObjectList reads it back,
 * both using the same Gson instance.
 */
package com.ixretro.database.data.message;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixretro.database.ai.AIPersonSomeInfoBean;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public class AIPersonDataBeanTypeConverter {

    /**
     * Gson keeps no state between calls, so this one instance can serve both directions.
     */
    Gson gson = new Gson();

    @TypeConverter
    public String someObjectListToString(List<AIPersonSomeInfoBean> someObjects) {
        return gson.toJson(someObjects);

    }

    @TypeConverter
    public List<AIPersonSomeInfoBean> stringToSomeObjectList(String data) {

        // A NULL column is read back as an immutable empty list, so callers can iterate without a
        // null check but cannot add to the result.
        if (data == null) {
            return Collections.emptyList();
        }

        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // AIPersonSomeInfoBean elements instead of generic maps.
        Type listType = new TypeToken<List<AIPersonSomeInfoBean>>() {}.getType();

        return gson.fromJson(data, listType);

    }
}
