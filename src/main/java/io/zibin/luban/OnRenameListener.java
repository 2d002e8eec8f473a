package io.zibin.luban;

/**
 * Rename File Name
 */
public interface OnRenameListener {
    /**
     * Takes a file path and returns the new file name.
     */
    String rename(String filePath);
}
