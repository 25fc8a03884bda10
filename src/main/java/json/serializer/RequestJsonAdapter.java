package json.serializer;

import android.util.Base64;

import com.google.gson.JsonParseException;
import com.valsafen.android.api.contentprotection.Request;
import com.valsafen.android.api.contentprotection.RequestMethod;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import n9.m_2;
import n9.p_2;
import n9.q_2;

/**
 * Writes and reads the same four fields: url, method, headers and body. A name changed on one side
 * must also change on the other.
 */
class RequestJsonAdapter implements q_2, n9.j_2 {

    @Override
    public n9.k_2 a(Object source, Type typeOfSrc, p_2 context) {
        Request src = (Request) source;
        m_2 jsonObject = new m_2();
        jsonObject.B("url", src.getUrl());
        jsonObject.B("method", src.getMethod().toString());

        m_2 jsonHeaders = new m_2();
        for (Map.Entry<String, String> entry : src.getHeaders().entrySet()) {
            jsonHeaders.B(entry.getKey(), entry.getValue());
        }
        jsonObject.y("headers", jsonHeaders);
        // The body is Base64 with DEFAULT flags, and deserializeRequest decodes it with the same
        // flags.
        jsonObject.B("body", Base64.encodeToString(src.getBody(), Base64.DEFAULT));

        return jsonObject;
    }

    public Request deserializeRequest(n9.k_2 json) throws JsonParseException {
        m_2 jsonObject = json.n();

        Request result;
        String url = jsonObject.D("url").r();
        result = new Request(url);

        // Upper-cased to match the enum names; an unknown method makes valueOf throw
        // IllegalArgumentException.
        String methodString = jsonObject.D("method").r().toUpperCase();
        result.setMethod(RequestMethod.valueOf(methodString));

        Map<String, String> headers = new HashMap<String, String>();
        m_2 jsonHeaders = jsonObject.D("headers").n();
        for (Map.Entry<String, n9.k_2> entry : jsonHeaders.C()) {
            // Header values are read as strings.
            headers.put(entry.getKey(), entry.getValue().r());
        }

        result.setHeaders(headers);

        byte[] body = Base64.decode(jsonObject.D("body").r(), Base64.DEFAULT);
        result.setBody(body);

        return result;
    }

    @Override
    public Object b(n9.k_2 json, Type typeOfT, n9.i_2 context)
            throws JsonParseException {
        return deserializeRequest(json);
    }
}
