// Stand-in for Google Play services' SMS Retriever client: the consent request is never answered.
package com.google.android.gms.auth.api.phone;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class SmsRetrieverClient {
    public Task<Void> startSmsUserConsent(String senderPhoneNumber) {
        return new TaskCompletionSource<Void>().getTask();
    }
}
