// Stand-in for LicensesDialog's Notices and Notice models: the list of notices and each one's fields.
package de.psdev.licensesdialog.model;

import java.util.ArrayList;
import java.util.List;

public final class Notices {
    public final List<Notice> notices = new ArrayList<>();

    public static final class Notice {
        public String name;
        public String url;
        public String copyright;
        public String license;
    }
}
