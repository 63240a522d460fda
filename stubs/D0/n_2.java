package D0;

import java.util.List;
import kotlin.text.MatchResult;

// Compat class: R8 name for kotlin.text.MatcherMatchResult; holds the real MatchResult. c caches the group list (M1.d_2).
public final class n_2 {
    public final MatchResult match;
    public Object c;

    public n_2(MatchResult match) {
        this.match = match;
    }

    public List<String> getGroupValues() {
        return match.getGroupValues();
    }
}
