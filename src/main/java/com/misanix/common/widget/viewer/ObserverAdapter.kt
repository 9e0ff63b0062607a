package com.misanix.common.widget.viewer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import io.reactivex.observers.DisposableObserver

/**
 * Rx observer with no-op callbacks that disposes itself when the given lifecycle is destroyed.
 */
open class ObserverAdapter<T : Any>(lifecycle: Lifecycle) : DisposableObserver<T>() {
    /**
     * Construct on the main thread, since LifecycleRegistry.addObserver requires it. After
     * ON_DESTROY the disposed observer gets no more events.
     */
    init {
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) dispose()
        })
    }

    /**
     * Subclasses override only the callbacks they need. Errors are dropped unless onError is
     * overridden.
     */
    override fun onNext(t: T) {}

    override fun onError(e: Throwable) {}

    override fun onComplete() {}
}
