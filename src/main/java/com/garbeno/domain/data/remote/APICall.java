package com.garbeno.domain.data.remote;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * An interface to wrap the Retrofit callback and return the responses
 *
 */
public interface APICall<T, S> {

    /**
     * responseData is the extracted list; getApplication passes an empty list, never null.
     */
    void onSuccess(Call<T> call, Response<T> response, List<S> responseData);

    void onFailure(Call<T> call, Throwable t);

}
