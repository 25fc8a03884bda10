package json.serializer;

import android.util.Base64;

import com.google.gson.JsonParseException;
import com.valsafen.android.api.contentprotection.Request;
import com.valsafen.android.api.contentprotection.Response;
import com.valsafen.android.internal.contentprotection.ResponseImpl;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import n9.m_2;
import n9.n_2;

class ResponseDeserializer implements n9.j_2 {

    private final RequestJsonAdapter requestDeserializer = new RequestJsonAdapter();

    /**
     * Expects request, url, status, statusText, headers and a Base64 body; the context argument is
     * not used.
     */
    public Response deserializeResponse(n9.k_2 json, n9.i_2 context)
            throws JsonParseException {
        m_2 jsonObject = json.n();

        // the request is embedded as a JSON string
        String requestString = jsonObject.D("request").r();
        n_2 parser = new n_2();
        // The embedded string is parsed a second time and handed to the shared RequestJsonAdapter.
        m_2 jsonRequest = parser.a(requestString).n();
        Request request;
        request = requestDeserializer.deserializeRequest(jsonRequest);

        Map<String, String> headers = new HashMap<String, String>();
        m_2 jsonHeaders = jsonObject.D("headers").n();
        for (Map.Entry<String, n9.k_2> entry : jsonHeaders.C()) {
            headers.put(entry.getKey(), entry.getValue().r());
        }

        // Decoded with the same DEFAULT flags that RequestJsonAdapter uses for request bodies.
        byte[] body = Base64.decode(jsonObject.D("body").r(), Base64.DEFAULT);
        return new ResponseImpl(request, jsonObject.D("url").r(), jsonObject.D("status").g(), jsonObject.D("statusText").r(), headers, body);
    }

    @Override
    public Object b(n9.k_2 json, Type typeOfT, n9.i_2 context)
            throws JsonParseException {
        return deserializeResponse(json, context);
    }
}
