/*
 * Checks that both folders exist, then logs create and modify events on a daemon thread until it
 * is interrupted; delete events are not registered.
 */
package com.calvonia.framework.agent;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardWatchEventKinds;
import java.nio.file.WatchEvent;
import java.nio.file.WatchKey;
import java.nio.file.WatchService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Stand-in for the maker's script hot-load agent, which is not rebuilt here: it checks both folders
 * and watches them on a daemon thread, logging each created or changed file; nothing is loaded.
 */
public final class ScriptHotLoadWatch {
    private static final Logger log = LoggerFactory.getLogger(ScriptHotLoadWatch.class);

    private ScriptHotLoadWatch() {
    }

    public static void start(String libPath, String scriptPath) throws Exception {
        Path lib = Paths.get(libPath);
        Path script = Paths.get(scriptPath);
        for (Path dir : new Path[]{lib, script}) {
            if (!Files.isDirectory(dir)) {
                throw new FileNotFoundException("热加载目录不存在: " + dir.toAbsolutePath());
            }
        }
        WatchService watchService = FileSystems.getDefault().newWatchService();
        lib.register(watchService, StandardWatchEventKinds.ENTRY_CREATE, StandardWatchEventKinds.ENTRY_MODIFY);
        script.register(watchService, StandardWatchEventKinds.ENTRY_CREATE, StandardWatchEventKinds.ENTRY_MODIFY);
        Thread watcher = new Thread(() -> watch(watchService), "script-hot-load-watch");
        watcher.setDaemon(true);
        watcher.start();
    }

    private static void watch(WatchService watchService) {
        try {
            while (true) {
                WatchKey key = watchService.take();
                for (WatchEvent<?> event : key.pollEvents()) {
                    log.info("热加载目录变化: {} {}/{}", event.kind().name(), key.watchable(), event.context());
                }
                key.reset();
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            try {
                watchService.close();
            } catch (IOException ignored) {
                // the watcher is closing anyway
            }
        }
    }
}
