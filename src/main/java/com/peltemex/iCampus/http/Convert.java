/*
 * Wraps one shared Gson instance behind static helpers that parse JSON from strings, readers or
 * streaming readers into a class or full generic Type, and serialize objects back. The two
 * formatJson helpers reuse that path, then re-render the parsed tree through Chuck's JsonConvertor
 * for display, swallowing any failure instead of throwing.
 */
package com.peltemex.iCampus.http;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.readystatesoftware.chuck.internal.support.JsonConvertor;

import java.io.Reader;
import java.lang.reflect.Type;

public class Convert {

    private static Gson create() {
        return GsonHolder.gson;
    }

    /**
     * Holder-class idiom: the nested class, and with it the Gson, is initialized on the first
     * create() call, and the JVM's class initialization makes that one instance shared by every
     * helper here.
     */
    private static class GsonHolder {
        private static Gson gson = new Gson();
    }

    public static <T> T fromJson(String json, Class<T> classOfT) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(json, classOfT);
    }

    public static <T> T fromJson(String json, Type typeofT) {
        return create().fromJson(json, typeofT);
    }

    public static <T> T fromJson(JsonReader reader, Type typeofT) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(reader, typeofT);
    }

    public static <T> T fromJson(Reader json, Class<T> classOfT) throws JsonSyntaxException, JsonIOException {
        return create().fromJson(json, classOfT);
    }

    public static <T> T fromJson(Reader json, Type typeofT) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(json, typeofT);
    }

    public static String toJson(Object src) {
        return create().toJson(src);
    }

    public static String toJson(Object src, Type typeOfSrc) {
        return create().toJson(src, typeOfSrc);
    }

    /**
     * Returns the input unchanged when parsing or conversion throws, because jsonStr is reassigned
     * only after the conversion has succeeded.
     */
    public static String formatJson(String jsonStr) {
        try {
            JsonParser parser = new JsonParser();
            JsonElement je = parser.parse(jsonStr);
            jsonStr = JsonConvertor.getInstance().toJson(je);
        } catch (Exception e) {
            //don't care
        }
        return jsonStr;
    }

    public static String formatJson(Object obj) {
        try {
            String json = toJson(obj);
            JsonParser parser = new JsonParser();
            JsonElement je = parser.parse(json);
            json = JsonConvertor.getInstance().toJson(je);
            return json;
        } catch (Exception e) {
            // Unlike the string overload, a failure returns the exception message instead of JSON,
            // and that message may be null.
            return e.getMessage();
        }
    }
}
