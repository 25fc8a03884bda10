/*
 * Converts a content protection Request to and from a JSON object with url, method, headers and a
 * Base64-encoded body. serialize writes these four fields, and deserializeRequest reads the same
 * layout back. ResponseDeserializer calls deserializeRequest directly for the request that is
 * embedded in a response.
 */
package json.serializer;

import android.util.Base64;

import com.google.gson.JsonParseException;
import com.valsafen.android.api.contentprotection.Request;
import com.valsafen.android.api.contentprotection.RequestMethod;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

class RequestJsonAdapter implements JsonSerializer, com.google.gson.JsonDeserializer {

    @Override
    public com.google.gson.JsonElement serialize(Object source, Type typeOfSrc, JsonSerializationContext context) {
        Request src = (Request) source;
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("url", src.getUrl());
        // The method is written with toString and read back with valueOf after upper-casing, so
        // the round trip holds only while toString yields the constant's name in some letter case.
        jsonObject.addProperty("method", src.getMethod().toString());

        JsonObject jsonHeaders = new JsonObject();
        for (Map.Entry<String, String> entry : src.getHeaders().entrySet()) {
            jsonHeaders.addProperty(entry.getKey(), entry.getValue());
        }
        jsonObject.add("headers", jsonHeaders);
        // Base64.DEFAULT adds line breaks to long output; decoding with DEFAULT accepts them, so
        // both sides must keep the same flag.
        jsonObject.addProperty("body", Base64.encodeToString(src.getBody(), Base64.DEFAULT));

        return jsonObject;
    }

    public Request deserializeRequest(com.google.gson.JsonElement json) throws JsonParseException {
        JsonObject jsonObject = json.getAsJsonObject();

        Request result;
        // A missing url, method, headers or body key makes get return null, and the call that
        // follows throws NullPointerException.
        String url = jsonObject.get("url").getAsString();
        result = new Request(url);

        String methodString = jsonObject.get("method").getAsString().toUpperCase();
        result.setMethod(RequestMethod.valueOf(methodString));

        Map<String, String> headers = new HashMap<String, String>();
        JsonObject jsonHeaders = jsonObject.get("headers").getAsJsonObject();
        for (Map.Entry<String, com.google.gson.JsonElement> entry : jsonHeaders.entrySet()) {
            // Each header value must be a JSON primitive, because getAsString fails on an object
            // or an array.
            headers.put(entry.getKey(), entry.getValue().getAsString());
        }

        result.setHeaders(headers);

        byte[] body = Base64.decode(jsonObject.get("body").getAsString(), Base64.DEFAULT);
        result.setBody(body);

        return result;
    }

    @Override
    public Object deserialize(com.google.gson.JsonElement json, Type typeOfT, com.google.gson.JsonDeserializationContext context)
            throws JsonParseException {
        return deserializeRequest(json);
    }
}
