/*
 * Turns the array a zip delivers into a QuestionnaireResult in the array's order, marked with the
 * required flag fixed at construction.
 */
package app.kyc.questionnaire;

import com.quavenor.core.microservices.kyc.response.questionnaire.KycQuestionnaire;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/** Gathers the zipped questionnaires (an Object[]) into one result with the given required flag. */
public final class QuestionnaireZipMapper implements Function1<Object, Object> {
    public final boolean required;

    public QuestionnaireZipMapper(boolean required) {
        this.required = required;
    }

    @Override
    public Object invoke(Object values) {
        List<KycQuestionnaire> list = new ArrayList<>();
        // Each element must be a KycQuestionnaire or the cast throws; an empty array gives an
        // empty list.
        for (Object value : (Object[]) values) {
            list.add((KycQuestionnaire) value);
        }
        return new QuestionnaireResult(list, required);
    }
}
