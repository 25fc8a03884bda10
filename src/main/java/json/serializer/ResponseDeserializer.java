/*
 * Gson deserializer that rebuilds a content protection Response as a ResponseImpl from url,
 * status, statusText, headers, a Base64 body and a request. The request arrives as a JSON string.
 * It is parsed into an object and handed to RequestJsonAdapter.deserializeRequest, so it must
 * follow that class's layout.
 */
package json.serializer;

import android.util.Base64;

import com.google.gson.JsonParseException;
import com.valsafen.android.api.contentprotection.Request;
import com.valsafen.android.api.contentprotection.Response;
import com.valsafen.android.internal.contentprotection.ResponseImpl;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

class ResponseDeserializer implements com.google.gson.JsonDeserializer {

    /**
     * Used only for its parsing method; it is not registered with any Gson here.
     */
    private final RequestJsonAdapter requestDeserializer = new RequestJsonAdapter();

    public Response deserializeResponse(com.google.gson.JsonElement json, com.google.gson.JsonDeserializationContext context)
            throws JsonParseException {
        JsonObject jsonObject = json.getAsJsonObject();

        // the request is embedded as a JSON string
        String requestString = jsonObject.get("request").getAsString();
        JsonParser parser = new JsonParser();
        // A malformed request string makes the parser throw, and valid JSON that is not an object
        // fails at getAsJsonObject.
        JsonObject jsonRequest = parser.parse(requestString).getAsJsonObject();
        Request request = requestDeserializer.deserializeRequest(jsonRequest);

        Map<String, String> headers = new HashMap<String, String>();
        JsonObject jsonHeaders = jsonObject.get("headers").getAsJsonObject();
        for (Map.Entry<String, com.google.gson.JsonElement> entry : jsonHeaders.entrySet()) {
            headers.put(entry.getKey(), entry.getValue().getAsString());
        }

        byte[] body = Base64.decode(jsonObject.get("body").getAsString(), Base64.DEFAULT);
        // status must be numeric, since getAsInt on a non-numeric string throws
        // NumberFormatException.
        return new ResponseImpl(request, jsonObject.get("url").getAsString(), jsonObject.get("status").getAsInt(), jsonObject.get("statusText").getAsString(), headers, body);
    }

    @Override
    public Object deserialize(com.google.gson.JsonElement json, Type typeOfT, com.google.gson.JsonDeserializationContext context)
            throws JsonParseException {
        return deserializeResponse(json, context);
    }
}
