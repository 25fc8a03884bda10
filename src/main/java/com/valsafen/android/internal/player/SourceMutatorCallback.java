/*
 * Moves a new source through the remaining source mutators one at a time, each of which may finish
 * asynchronously. Every callback pops the next mutator from the same shared stack and creates a
 * successor; once the stack is empty, the final callback receives the result.
 */
package com.valsafen.android.internal.player;

import com.valsafen.android.api.player.RequestCallback;
import com.valsafen.android.api.source.SourceDescription;

import java.util.Stack;

class SourceMutatorCallback implements RequestCallback<SourceDescription> {
    final PlayerImpl playerImpl;
    final RequestCallback<SourceDescription> callback;
    final Stack<AsyncSourceChangePreProcessor> remainingMutators;

    @Override
    public void handleResult(SourceDescription sourceDescription) {
        // hand the source to the next mutator, or apply it once all mutators have run
        if (this.remainingMutators.empty()) {
            this.callback.handleResult(sourceDescription);
        } else {
            this.remainingMutators.pop()
                    .handleNewSource(sourceDescription, new SourceMutatorCallback(this.playerImpl, this.remainingMutators, this.callback));
        }
    }

    SourceMutatorCallback(PlayerImpl player, Stack<AsyncSourceChangePreProcessor> stack, RequestCallback<SourceDescription> requestCallback) {
        this.playerImpl = player;
        // The stack is shared rather than copied, so each pop by one link in the chain is seen by
        // every later link.
        this.remainingMutators = stack;
        this.callback = requestCallback;
    }
}
