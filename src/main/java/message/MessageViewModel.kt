/*
 * Holds the email-field presenters built from a radio's message config and posts their values to
 * the API. setRadio turns the radio's fields into presenters sorted by order, keeping the current
 * list when the ids match. The fragment renders these presenters and reads params when sending.
 * post wraps the callback-based APIService call as a suspending function run on the IO dispatcher.
 * It reports SUCCESS or FAILURE through a single-delivery event.
 */
package message

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.attrs.SingleLiveEvent
import app.media.LocalizedStrings
import app.model.Radio
import com.garbeno.domain.data.remote.APIService
import com.garbeno.domain.data.remote.BaseResponse
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MessageViewModel : ViewModel() {

    enum class SendResult {
        SUCCESS, FAILURE
    }

    /**
     * Current send; post cancels it before starting another, so only the latest send can report a
     * result.
     */
    private var job: Job? = null

    private val _items = MutableLiveData<List<InfoEmailPresenter>>()
    // Delivered once, so a view recreated after a send does not show its dialog again.
    private val _sendResult = SingleLiveEvent<SendResult>()

    fun getItems(): LiveData<List<InfoEmailPresenter>> {
        return _items
    }

    fun getSendResult(): LiveData<SendResult> {
        return _sendResult
    }

    fun clearSelections() {
        _items.value?.forEach {
            it.clear()
        }
    }

    /**
     * Rebuilt on each read from the presenters in list order; two presenters with the same param
     * keep the later text, and no items give an empty map.
     */
    val params: Map<String, String>
        get() {
            val params: MutableMap<String, String> = HashMap()
            _items.value?.forEach {
                params[it.param] = it.text
            }
            return params
        }

    fun getSendString(): String {
        return LocalizedStrings.getInstance("").sendButton()
    }

    fun setRadio(radio: Radio) {
        _items.value = buildItems(radio)
    }

    fun post(radioId: Long, params: Map<String, String>) {
        job?.cancel()
        job = viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    sendEmail(radioId, params)
                    // Reached only when sendEmail resumed normally; postValue is used because this
                    // runs on an IO thread.
                    _sendResult.postValue(SendResult.SUCCESS)
                }
            } catch (t: Throwable) {
                // A cancelled job, whether replaced by a newer post or cleared with the view
                // model, is only logged and delivers no result.
                if (t is CancellationException) {
                    Log.e("MESSAGE", "posting message canceled", t)
                } else {
                    Log.e("MESSAGE", "error posting message", t)
                    // The catch runs back on viewModelScope's main dispatcher, so value can be set
                    // directly.
                    _sendResult.value = SendResult.FAILURE
                }
            }
        }
    }

    private suspend fun sendEmail(radioId: Long, params: Map<String, String>) {
        // Suspends until SendEmailCallback resumes the continuation; an exceptional resume is
        // thrown here and reaches the catch in post.
        return suspendCancellableCoroutine { cont ->
            APIService.postSendEmail(radioId, params, SendEmailCallback(cont))
        }
    }

    private fun buildItems(radio: Radio): List<InfoEmailPresenter> {
        // A radio with no message config or no email fields yields an empty list.
        val presenters =  radio.messageConfig?.emailFields?.map {
            InfoEmailPresenter(it)
        } ?: emptyList()
        var sorted = presenters.sortedBy { it.order }
        if (sorted.isNotEmpty()) {
            sorted.last().setLast(true)
        }
        _items.value?.also { currentPresenters ->
            if (currentPresenters.size == sorted.size) {
                val changedPresenters = mutableListOf<InfoEmailPresenter>()
                currentPresenters.forEachIndexed { index, presenter ->
                    if (sorted[index].getId() != presenter.getId()) {
                        changedPresenters.add(presenter)
                    }
                }
                if (changedPresenters.isEmpty()) {
                    // no change to fields, re-use currentPresenters
                    sorted = currentPresenters
                }
            }
        }
        return sorted
    }

    private class SendEmailCallback(private val cont: CancellableContinuation<Unit>)
        : Callback<BaseResponse> {

        override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
            val responsePayload = response.body()
            // Success needs a parsed body whose code is 200; a null body or any other code resumes
            // with an exception, so post reports FAILURE.
            if (responsePayload != null && responsePayload.code == 200) {
                cont.resume(Unit)
            } else {
                cont.resumeWithException(Exception("Something went wrong posting message. Code != 200"))
            }
        }

        override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
            // Network or conversion errors reach post's catch as FAILURE.
            cont.resumeWithException(t)
        }
    }
}
