package y7;

import app.news.NewsTab;

/** When-mapping table of NewsTab (originally y7.a): NEWS is 1, UPDATE is 2. */
public final class b_2 {
    public static final int[] $SwitchMap$y7$a;

    static {
        int[] map = new int[NewsTab.values().length];
        map[NewsTab.NEWS.ordinal()] = 1;
        map[NewsTab.UPDATE.ordinal()] = 2;
        $SwitchMap$y7$a = map;
    }

    private b_2() {}
}
