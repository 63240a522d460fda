package M1;

import java.util.AbstractList;

// Compat class: R8 name for the group-values list of kotlin.text.MatcherMatchResult; hands on to MatchResult.getGroupValues().
public final class d_2 extends AbstractList<String> {
    private final D0.n_2 match;

    public d_2(D0.n_2 match) {
        this.match = match;
    }

    @Override
    public String get(int index) {
        return match.getGroupValues().get(index);
    }

    @Override
    public int size() {
        return match.getGroupValues().size();
    }
}
