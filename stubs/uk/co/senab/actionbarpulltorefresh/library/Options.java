// Stand-in for ActionBar-PullToRefresh's Options (0.9.x is not served), written from the app's
// calls: the layout shown at the top while pulling and refreshing.
package uk.co.senab.actionbarpulltorefresh.library;

public final class Options {
    final int headerLayout;

    private Options(int headerLayout) {
        this.headerLayout = headerLayout;
    }

    public static Builder create() {
        return new Builder();
    }

    public static final class Builder {
        private int headerLayout;

        public Builder headerLayout(int layoutId) {
            headerLayout = layoutId;
            return this;
        }

        public Options build() {
            return new Options(headerLayout);
        }
    }
}
