package com.telvinix.warmtimedido.dialog;

/**
 * One row of a picker list: an id and the text shown for it.
 */
public class TypeBean {

    /**
     * Levels of the 教练员证, indexed by level id (the ids CertificateDialog gives them).
     */
    private static final String[] COACH_LEVELS = {"三级", "二级", "一级", "高级", "导师级"};
    /**
     * Levels of the 裁判员证, indexed by level id.
     */
    private static final String[] REFEREE_LEVELS = {"三级", "二级", "一级", "国家级"};

    private int id;
    private String name;

    public TypeBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Name of a certificate level, for a category name as CategoryDialog lists it (广场舞教练员证 or
     * 广场舞裁判员证). An unknown category or a level outside its ladder gives "".
     */
    public static String getNameByType(String technicalCategory, int technicalLevel) {
        String[] levels;
        if (technicalCategory == null) {
            return "";
        } else if (technicalCategory.contains("教练员")) {
            levels = COACH_LEVELS;
        } else if (technicalCategory.contains("裁判员")) {
            levels = REFEREE_LEVELS;
        } else {
            return "";
        }
        return technicalLevel >= 0 && technicalLevel < levels.length ? levels[technicalLevel] : "";
    }
}
