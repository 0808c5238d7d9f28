/*
 * Rx Action that, when run, removes its one captured document id from the view model's documentIds
 * collection, so each id to remove needs its own instance.
 */
package com.quavenor.kyc.document.upload.poa;

public final class RemoveDocumentAction implements io.reactivex.functions.Action {
    public final KycPoaUploadDocsViewModel viewModel;
    public final String documentId;

    public RemoveDocumentAction(KycPoaUploadDocsViewModel kycPoaUploadDocsViewModel, String str) {
        this.viewModel = kycPoaUploadDocsViewModel;
        this.documentId = str;
    }

    @Override // Ao.a_2
    public final void run() {
        this.viewModel.documentIds.remove(this.documentId);
    }
}
