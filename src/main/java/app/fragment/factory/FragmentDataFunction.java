/*
 * Supplies a value derived from a target object, with kind choosing which. Kind 0 builds the KYC
 * document type view model from the fragment, its navigator and its lazily held document params.
 * Kind 1 creates a requester from a spread markup object. Kind 2 wraps the withdraw fields
 * fragment's router in a processing time formatter. Any other kind reads a centering flag from the
 * withdraw methods fragment's arguments.
 */
package app.fragment.factory;

import app.di.PhoneNavigatorModule;

import com.quavenor.core.microservices.risks.response.markup.SpreadMarkupChanged;
import com.quavenor.kyc.document.upload.DocumentParams;
import com.quavenor.kyc.document.upload.selecttype.KycDocsTypeFragment;
import com.quavenor.kyc.document.upload.selecttype.KycDocsTypeViewModel;
import com.quavenor.withdraw.fields.WithdrawFieldsFragment;
import com.quavenor.withdraw.methods.WithdrawMethodsFragment;
import app.lambda.FragmentUtils;
import app.withdraw.methods.ProcessingTimeFormatter;

import kotlin.jvm.functions.Function0;

public final class FragmentDataFunction implements Function0 {
    public final int kind;
    public final Object target;

    public FragmentDataFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object result;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                KycDocsTypeFragment.Companion companion = KycDocsTypeFragment.Companion;
                KycDocsTypeFragment kycDocsTypeFragment = (KycDocsTypeFragment) target;
                // Calling getValue forces the lazily held document params at this point, so they
                // are resolved before the view model is built.
                return KycDocsTypeViewModel.Companion.get(kycDocsTypeFragment, kycDocsTypeFragment.getNavigator(), (DocumentParams) ((kotlin.Lazy) kycDocsTypeFragment.documentParams).getValue());
            case 1:
                return SpreadMarkupChanged.createRequester((SpreadMarkupChanged) target);
            case 2:
                WithdrawFieldsFragment.Companion fieldsCompanion = WithdrawFieldsFragment.Companion;
                // Each call creates a new module and formatter around the router; no instance is
                // kept between calls.
                result = new ProcessingTimeFormatter(new PhoneNavigatorModule(FragmentUtils.getRouter((WithdrawFieldsFragment) target)));
                break;
            default:
                WithdrawMethodsFragment.Companion methodsCompanion = WithdrawMethodsFragment.Companion;
                // Bundle.getBoolean returns false for an absent key, so a fragment created without
                // this argument reads false.
                result = Boolean.valueOf(FragmentUtils.getArguments((WithdrawMethodsFragment) target).getBoolean("ARG_ALIGN_TO_CENTER_IF_FEW"));
                break;
        }
        return result;
    }
}
