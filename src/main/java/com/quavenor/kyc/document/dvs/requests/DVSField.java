package com.quavenor.kyc.document.dvs.requests;

/**
 * A question of the identity document form (DVS): a free [Text] answer or a choice of one option
 * ([Radio]). Answers are saved under the question's {@link #id}.
 */
public abstract class DVSField {
    public final String id;

    protected DVSField(String id) {
        this.id = id;
    }

    /** A question answered with text. */
    public static final class Text extends DVSField {
        public Text(String id) {
            super(id);
        }
    }

    /** A question answered by picking one {@link DVSRadioOption}. */
    public static final class Radio extends DVSField {
        public Radio(String id) {
            super(id);
        }
    }
}
