/*
 * Holds one FAQ question and its answer as a fixed pair that compares by value, so items with the
 * same texts count as equal.
 */
package com.quavenor.leaderboard.ui.left_menu.benefits.faq;

import java.util.Objects;

/** One question of the leaderboard benefits' FAQ, with its answer. */
public final class BenefitsFaqItem {
    public final String question;
    public final String answer;

    public BenefitsFaqItem(String question, String answer) {
        this.question = question;
        this.answer = answer;
    }

    @Override
    public boolean equals(Object other) {
        // Matches only another BenefitsFaqItem whose question and answer both match;
        // Objects.equals lets either field be null.
        return other instanceof BenefitsFaqItem
                && Objects.equals(question, ((BenefitsFaqItem) other).question)
                && Objects.equals(answer, ((BenefitsFaqItem) other).answer);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal items give equal hashes.
        return Objects.hash(question, answer);
    }
}
