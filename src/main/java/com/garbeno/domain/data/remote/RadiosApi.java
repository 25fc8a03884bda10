/*
 * Declares the Retrofit endpoints of the radios service: a GET that loads an application's radios,
 * form-encoded POSTs for sending an email or a suggestion, and a multipart suggestion upload with
 * an image. Each {id} or {appId} path segment is filled from the matching @Path argument.
 */
package com.garbeno.domain.data.remote;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface RadiosApi {

    String API_BASE_URL = "https://api.radios.example/v1/";
    String API_KEY = "YOUR_API_KEY";
    String X_AUTHORIZATION_TAG = "X-Authorization";

    @GET("applications/{appId}")
    Call<RadiosResponse> getApplicationRadios(@Path("appId") long appId);

    @FormUrlEncoded
    @POST("radios/{id}/sendEmail")
    Call<BaseResponse> postSendEmail(@Path("id") long id, @Field("name") String name, @Field("text") String text, @Field("phone") String tel);

    /**
     * The field map variant sends whatever keys the caller supplies, rather than the fixed name,
     * text and phone fields of the overload above.
     */
    @FormUrlEncoded
    @POST("radios/{id}/sendEmail")
    Call<BaseResponse> postSendEmail(@Path("id") long id, @FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("radios/{id}/suggestions")
    Call<BaseResponse> postSuggestion(@Path("id") long id, @Field("name") String name, @Field("text") String text);

    /**
     * The part name carries a filename, so the image part is always sent with the filename
     * image.png, whatever its content.
     */
    @Multipart
    @POST("radios/{id}/suggestions")
    Call<BaseResponse> postSuggestion(@Path("id") long id,  @Part("name") RequestBody name, @Part("text") RequestBody text, @Part("photo\"; filename=\"image.png\"") RequestBody image);

}
