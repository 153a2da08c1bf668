// Stand-in's start (stubs/): the single-player game with the mod, played from a console on stdin.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import net.minecraft.core.BlockPos;
import standin.Host;
import standin.Out;

public class Main {
	private static final String EOF = "\u0000eof";

	public static void main(String[] args) throws Exception {
		System.setProperty("io.netty.noUnsafe", "true");
		Host host = Host.boot(Path.of(args.length > 0 ? args[0] : "run"));
		host.login("Dev");
		BlockingQueue<String> lines = new LinkedBlockingQueue<>();
		Thread reader = new Thread(() -> {
			try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
				for (String line; (line = in.readLine()) != null;)
					lines.add(line);
			} catch (Exception e) {
				Out.print("host", "console: " + e.getMessage());
			}
			lines.add(EOF);
		}, "console");
		reader.setDaemon(true);
		reader.start();
		long waitUntil = 0, tick = 0, next = System.nanoTime();
		while (true) {
			String line;
			while (tick >= waitUntil && (line = lines.poll()) != null) {
				line = line.trim();
				if (line.equals(EOF) || line.equals("quit")) {
					host.logout();
					Out.print("host", "stopped");
					System.exit(0);
				}
				if (line.startsWith("wait "))
					waitUntil = tick + Long.parseLong(line.substring(5).trim());
				else if (!line.isEmpty())
					run(host, line);
			}
			host.tick();
			tick++;
			next += 50_000_000L;
			long sleep = next - System.nanoTime();
			if (sleep > 0)
				Thread.sleep(sleep / 1_000_000L, (int) (sleep % 1_000_000L));
		}
	}

	private static void run(Host host, String line) {
		String[] a = line.split("\\s+");
		try {
			switch (a[0]) {
				case "sleep" -> host.sleep(pos(a));
				case "break" -> host.breakBlock(pos(a));
				case "look" -> host.look(Float.parseFloat(a[1]), Float.parseFloat(a[2]));
				default -> {
					if (line.startsWith("/"))
						host.command(line);
					else
						Out.print("host", "unknown console line: " + line);
				}
			}
		} catch (RuntimeException e) {
			Out.print("host", "bad console line: " + line + " (" + e + ")");
		}
	}

	private static BlockPos pos(String[] a) {
		return new BlockPos(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3]));
	}
}
