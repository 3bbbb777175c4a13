/*
 * Converts an OkHttp response body into the requested type for OkGo. convertResponse resolves the
 * target Type from a constructor argument or a subclass's generic parameter, then dispatches on
 * its kind to one of three parsers that stream the body through Convert's shared Gson. LzyResponse
 * bodies are also checked by status: 1 returns the wrapper, -1 logs out through UserManager and
 * throws, any other status throws with the server message.
 */
package com.peltemex.iCampus.http;

import android.text.TextUtils;

import com.peltemex.iCampus.bean.LoginErrorBean;
import com.peltemex.iCampus.bean.LzyResponse;
import com.peltemex.iCampus.bean.SimpleResponse;
import com.peltemex.iCampus.manager.UserManager;
import com.peltemex.iCampus.utils.GsonUtils;
import com.google.gson.stream.JsonReader;
import com.lzy.okgo.convert.Converter;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonConvert<T> implements Converter<T> {

    /**
     * Filled lazily on the first convertResponse call when no constructor argument was given, then
     * reused.
     */
    private Type type;
    private Class<T> clazz;

    /**
     * Without an argument the type comes from the generic superclass, so this form needs a
     * subclass such as an anonymous new JsonConvert<Foo>(){}.
     */
    public JsonConvert() {
    }

    public JsonConvert(Type type) {
        this.type = type;
    }

    public JsonConvert(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public T convertResponse(Response response) throws Throwable {
        if (type == null) {
            if (clazz == null) {
                //未指定类型时，从子类声明的泛型参数中获取
                Type genType = getClass().getGenericSuperclass();
                // For a direct instance the superclass is Object, not a ParameterizedType, so this
                // cast throws ClassCastException.
                type = ((ParameterizedType) genType).getActualTypeArguments()[0];
            } else {
                return parseClass(response, clazz);
            }
        }

        // LzyResponse<Foo> goes to parseParameterizedType, Foo.class to parseClass, and anything
        // else, such as a generic array type, to parseType.
        if (type instanceof ParameterizedType) {
            return parseParameterizedType(response, (ParameterizedType) type);
        } else if (type instanceof Class) {
            return parseClass(response, (Class<?>) type);
        } else {
            return parseType(response, type);
        }
    }

    /**
     * String, JSONObject and JSONArray read the whole body as text; every other class is streamed
     * by Gson from the reader and the response is then closed.
     */
    @SuppressWarnings("unchecked")
    private T parseClass(Response response, Class<?> rawType) throws Exception {
        if (rawType == null) return null;
        ResponseBody body = response.body();
        if (body == null) return null;
        JsonReader jsonReader = new JsonReader(body.charStream());
        if (rawType == String.class) {
            //noinspection unchecked
            return (T) body.string();
        } else if (rawType == JSONObject.class) {
            return (T) new JSONObject(body.string());
        } else if (rawType == JSONArray.class) {
            return (T) new JSONArray(body.string());
        } else {
            T t = Convert.fromJson(jsonReader, rawType);
            response.close();
            return t;
        }
    }

    /**
     * Hands the whole Type to Gson; a null type or missing body yields null.
     */
    private T parseType(Response response, Type type) throws Exception {
        if (type == null) return null;
        ResponseBody body = response.body();
        if (body == null) return null;
        //以下代码是通过泛型解析实际参数,泛型必须传
        JsonReader jsonReader = new JsonReader(body.charStream());
        T t = Convert.fromJson(jsonReader, type);
        response.close();
        return t;
    }

    @SuppressWarnings("unchecked")
    private T parseParameterizedType(Response response, ParameterizedType type) throws Exception {
        if (type == null) return null;
        ResponseBody body = response.body();
        if (body == null) return null;

        JsonReader jsonReader = new JsonReader(body.charStream());

        Type rawType = type.getRawType();                     //泛型的实际类型
        Type typeArgument = type.getActualTypeArguments()[0]; //泛型的参数

        // Only LzyResponse gets the status handling below; any other parameterized type, such as
        // List<Foo>, is deserialized as a whole.
        if (rawType != LzyResponse.class) {
            //可能没有参数外层的泛型，只有一个泛型参数
            T t = Convert.fromJson(jsonReader, type);
            response.close();
            return t;
        } else {
            // LzyResponse<Void> is read as SimpleResponse and converted by toLzyResponse, with no
            // status check here.
            if (typeArgument == Void.class) {
                SimpleResponse simpleResponse = Convert.fromJson(jsonReader, SimpleResponse.class);
                response.close();
                //noinspection unchecked
                return (T) simpleResponse.toLzyResponse();
            } else {
                LzyResponse<T> lzyResponse = Convert.fromJson(jsonReader, type);

                response.close();

                int code = lzyResponse.getStatus();
                // Status 1 is the only success; e.g. status 0 with message "x" falls to the last
                // branch and throws IllegalStateException("x").
                if (code == 1) {
                    return (T) lzyResponse;

                } else if (code == -1) {
                    //用户登录过期
                    UserManager.getInstance().logout();
                    // The session is cleared before throwing, so the caller receives the error
                    // after the user is already logged out.
                    throw new IllegalStateException("登录失效");
                } else {
                    // A message starting with '{' is parsed as a LoginErrorBean, and that bean's
                    // message replaces it before the throw.
                    if (!TextUtils.isEmpty(lzyResponse.getMessage()) && lzyResponse.getMessage().startsWith("{")) {
                        LoginErrorBean errorBean = GsonUtils.getInstance().fromJson(lzyResponse.getMessage(), LoginErrorBean.class);
                        lzyResponse.setMessage(errorBean.getMessage());
                    }
                    throw new IllegalStateException(lzyResponse.getMessage());
                }
            }
        }
    }
}
