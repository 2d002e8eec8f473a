/*
 * Mutable emoji panel grid size, defaulting to 3 rows by 8 columns, 24 cells per page; setters
 * store any value unchecked.
 */
package io.ylim.kit.config;

/**
 * 表情面板的配置：每页行数与列数（表情本身来自 LiveAndroidEmoji，与直播间共用一套）。
 */
public class ChatEmojiConfig {

    private int rows = 3;
    private int columns = 8;

    public int getRows() {
        return rows;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public int getColumns() {
        return columns;
    }

    public void setColumns(int columns) {
        this.columns = columns;
    }
}
