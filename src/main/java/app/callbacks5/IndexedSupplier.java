/*
 * Produces a value on demand through Function0, where the selector decides what the stored target
 * is and what comes back. The result is an optional integer for a PortfolioDetailsFragment, or
 * Unit after sending BACKSPACE to a Function1. It can also be the required DocumentParams argument
 * of a KycPoaUploadDocsFragment, or Category.lazyValue for a Category. A target of the wrong type
 * for its selector throws ClassCastException.
 */
package app.callbacks5;

import android.os.Build;
import android.os.Bundle;

import app.functions8.DocumentParamsReader;
import app.lambda.FragmentUtils;
import com.quavenor.core.microservices.vellarex.response.Category;
import com.quavenor.kyc.document.upload.DocumentParams;
import com.quavenor.kyc.document.upload.poa.KycPoaUploadDocsFragment;
import com.quavenor.portfolio.details.PortfolioDetailsFragment;
import com.quavenor.widgets_compose.keypad.data.KeypadItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IndexedSupplier implements Function0 {
    public final int selector;
    public final Object target;

    public IndexedSupplier(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        DocumentParams documentParams;
        switch (this.selector) {
            case 0:
                PortfolioDetailsFragment.Companion portfolioCompanion = PortfolioDetailsFragment.Companion;
                // Returns null instead of the integer when useAltLayout is false, so callers must
                // handle a null result.
                return FragmentUtils.useAltLayout((PortfolioDetailsFragment) this.target) ? Integer.valueOf(2131430324) : null;
            case 1:
                KeypadItem item = KeypadItem.BACKSPACE;
                ((Function1) this.target).invoke(item);
                return Unit.INSTANCE;
            case 2:
                KycPoaUploadDocsFragment.Companion kycCompanion = KycPoaUploadDocsFragment.Companion;
                Bundle bundle = FragmentUtils.requireArgs((KycPoaUploadDocsFragment) this.target);
                // On API 33 or later the bundle is read through DocumentParamsReader; older
                // versions call the single-argument getParcelable with the ARG_DOCUMENT_PARAMS
                // key.
                if (Build.VERSION.SDK_INT >= 33) {
                    documentParams = (DocumentParams) DocumentParamsReader.read(bundle);
                } else {
                    documentParams = (DocumentParams) bundle.getParcelable("ARG_DOCUMENT_PARAMS");
                }
                // A missing argument fails at once with IllegalArgumentException instead of
                // returning null, unlike case 0.
                if (documentParams != null) {
                    return documentParams;
                }
                throw new IllegalArgumentException("Required value 'ARG_DOCUMENT_PARAMS' was null");
            default:
                return Category.lazyValue((Category) this.target);
        }
    }
}
