/*
 * Drives the plugin end to end: each test feeds scripted lines to Server.main on standard input
 * and compares all it prints. One run enables the plugin, handles each line and disables it at end
 * of input; config() lets a test write or read config.yml around a run.
 */
package com.Garrato.PlayerEat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.*;
import java.nio.file.*;
import org.bukkit.Server;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class MainTest {

    private static final String GAINED = "[A] gained PotionEffect[getType=ABSORPTION, duration=2400, amplifier=0]\n"
            + "[A] gained PotionEffect[getType=SPEED, duration=2400, amplifier=0]\n[A] sound: ENTITY_GENERIC_EAT\n";

    /**
     * Fresh per test, so config.yml never carries over between tests.
     */
    @Rule
    public TemporaryFolder plugins = new TemporaryFolder();

    private Path config() throws IOException {
        return Files.createDirectories(plugins.getRoot().toPath().resolve("PlayerEat")).resolve("config.yml");
    }

    // Runs the stand-in server on these lines; returns its output less the default prefix.
    private String run(InputStream lines) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream stdout = System.out;
        System.setIn(lines);
        System.setOut(new PrintStream(out, true, "UTF-8"));
        Server.main(new String[] {plugins.getRoot().getPath()});
        System.setOut(stdout);
        return out.toString("UTF-8").replace("§7[§bPlayerEat§7] ", "");
    }

    private static InputStream lines(String lines) {
        return new ByteArrayInputStream(lines.getBytes());
    }

    @Test
    public void goldenAppleTakesOneAndSwapsEffects() throws Exception {
        String eaten = GAINED + "[A] §6You ate a golden apple that was effective.\neating cancelled\n";
        // A stack of 5 in the off hand goes back as 4, and the last apple in the main hand clears
        // the slot. The effects A kept from the first apple are removed before the second adds
        // them again.
        assertEquals("[A] OFF_HAND: GOLDEN_APPLE x4\n[A] health: 20.0\n" + eaten
                + "[A] HAND: null\n[A] health: 20.0\n[A] lost ABSORPTION\n[A] lost SPEED\n" + eaten,
                run(lines("A eat GOLDEN_APPLE 5 OFF_HAND\nA eat GOLDEN_APPLE 1\n")));
        // Bread is left alone: there are no messages and the event stays uncancelled.
        assertEquals("eaten\n", run(lines("A eat BREAD 3\n")));
    }

    @Test
    public void enableKeepsFileValuesAndAddsDefaults() throws Exception {
        Files.writeString(config(), "EatMessage.Enabled: false\n");
        assertEquals("[A] HAND: null\n[A] health: 20.0\n" + GAINED + "eating cancelled\n",
                run(lines("A eat GOLDEN_APPLE 1\n")));
        String yaml = Files.readString(config());
        assertTrue(yaml.contains("EatMessage.Enabled: false"));
        // The value from the file is kept and the defaults are added, nine lines in all.
        assertEquals(9, yaml.lines().count());
        Files.writeString(config(), "EatEvent.Enabled: false\n");
        assertEquals("eaten\n", run(lines("A eat GOLDEN_APPLE 1\n")));
    }

    @Test
    public void playereatCommand() throws Exception {
        // config.yml is edited when the lines after the first reload are read.
        InputStream edited = new FilterInputStream(lines("B /playereat reload\nB /playereat\n")) {
            @Override
            public int read(byte[] b, int off, int len) throws IOException {
                // Bytes are waiting only on the first read of this stream, after the first six
                // lines are handled. So the file is written once, before the second reload.
                if (available() > 0) {
                    Files.writeString(config(), "Messages.CommandHelp: edited\n");
                }
                return super.read(b, off, len);
            }
        };
        // The console is refused. B needs playereat.command for the help line and playereat.reload
        // to reload.
        assertEquals("[console] §cNot available on the console!\n[B] §cYou don't have permission!\n"
                + "[B] §a/playereat reload\n[B] §cYou don't have permission!\n"
                + "[B] §aSuccessfully reloaded Config!\n[B] edited\n",
                run(new SequenceInputStream(lines("console /playereat\nB /playereat\nB perm playereat.command\n"
                        + "B /playereat\nB /playereat reload\nB perm playereat.reload\n"), edited)));
        // Nine lines again: the one-key file is expected back with the defaults.
        assertEquals(9, Files.readString(config()).lines().count());
    }
}
