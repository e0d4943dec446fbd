/*
 * A Gson serializer and deserializer pair. On writing, it wraps a value in an object with two
 * keys: CLASSNAME holds the full name of the runtime class, and DATA holds the value as Gson
 * serialises it. On reading, it loads that class by name and deserialises DATA into it.
 */
package com.talrolia.dorna.DataModel.IoTDevices;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Keeps the concrete class of an abstract or base type in the JSON, so it reads back as the same class
 */
public class InterfaceAdapter<T> implements JsonSerializer<T>, JsonDeserializer<T> {
    private static final String CLASSNAME = "CLASSNAME";
    private static final String DATA = "DATA";

    @Override
    public JsonElement serialize(T src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject jsonObject = new JsonObject();
        // The stored name is the fully qualified class name, so moving or renaming a class leaves
        // existing JSON unreadable by deserialize.
        jsonObject.addProperty(CLASSNAME, src.getClass().getName());
        jsonObject.add(DATA, context.serialize(src));
        return jsonObject;
    }

    @Override
    public T deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject jsonObject = json.getAsJsonObject();
        String className = jsonObject.get(CLASSNAME).getAsString();
        try {
            return context.deserialize(jsonObject.get(DATA), Class.forName(className));
        } catch (ClassNotFoundException e) {
            throw new JsonParseException(e);
        }
    }
}
