/*
 * Counts every setValue, and each fragment observer remembers the count when it registers,
 * dropping deliveries while the count is unchanged.
 */
package com.solronia.jetpackmvvm.callback.livedata.event;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/** Live data for one-off events: an observer gets only the values set after it started observing. */
public class EventLiveData<T> extends MutableLiveData<T> {

    private int version = 0;

    @Override
    public void setValue(T value) {
        version++;
        super.setValue(value);
    }

    /** Observes for the fragment's view lifetime. */
    public void observeInFragment(@NonNull Fragment fragment, @NonNull Observer<? super T> observer) {
        final int start = version;
        observe(fragment.getViewLifecycleOwner(), value -> {
            // For example, with a value set at count 3 and observing from start 3, the replay is
            // skipped; the next set makes 4 and passes.
            if (version > start) {
                observer.onChanged(value);
            }
        });
    }
}
