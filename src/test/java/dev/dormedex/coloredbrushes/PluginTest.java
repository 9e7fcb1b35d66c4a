/*
 * Base class for the plug-in tests. Before each test it builds a Server rooted in a fresh JUnit
 * temporary directory, sends the server's output into an in-memory buffer and starts a Console
 * that loads CoreProtect and the compiled plug-in classes. run() clears the buffer first, so it
 * returns only what its own lines printed. write() replaces a file in the plug-in's data folder,
 * ready for a reload command.
 */
package dev.dormedex.coloredbrushes;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import standin.Console;

/** Starts the stand-in server with CoreProtect and the plug-in from target/classes, as it loads the jar. */
public abstract class PluginTest {

    @TempDir
    protected File dir;
    protected Server server;
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    private Console console;

    @BeforeEach
    void start() throws Exception {
        server = new Server(dir);
        // Set before Console.start so that messages from enabling also go to the buffer rather
        // than to System.out.
        server.out = new PrintStream(output, true, StandardCharsets.UTF_8);
        console = Console.start(server, "--coreprotect", "target/classes");
    }

    /** Runs console lines and returns what they print. */
    protected String run(String... lines) {
        output.reset();
        for (String line : lines) {
            console.run(line);
        }
        return output.toString(StandardCharsets.UTF_8);
    }

    protected void write(String path, String text) throws IOException {
        // The parent folder must already exist. config.yml and lang/ are present once the plug-in
        // has enabled.
        Files.writeString(new File(dir, "plugins/ColoredBrushes/" + path).toPath(), text);
    }
}
