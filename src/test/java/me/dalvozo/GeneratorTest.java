/*
 * Drives the plug-in through TestServer console lines and checks generators: the /generator add,
 * remove and list commands, the cobblestone task, sign upgrades and their prices, the home limit
 * each tier grants, and that the block and its sign cannot be broken. Each test builds a fresh
 * server in its own temporary folder. Most tests begin from TestServer.GENERATOR, which leaves a
 * tier-0 bedrock generator at 0 60 0 with its sign at 0 60 -1. The assertions compare exact
 * printed lines, so any change of message text breaks them.
 */
package me.dalvozo;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class GeneratorTest
{
	/**
	 * JUnit injects a new empty directory for each test, so plug-in data files do not carry from
	 * one test to the next.
	 */
	@TempDir
	File folder;
	
	@Test
	void addMakesTheLookedAtBlockATierZeroGeneratorWithItsSign() throws Exception
	{
		TestServer server = new TestServer(folder);
		server.run(TestServer.GENERATOR);
		// Alice stands at 0.5 64 0.5 with pitch 90 and looks straight down, so the block she
		// targets is the stone at 0 60 0, which becomes bedrock.
		assertEquals(asList("block BEDROCK"), server.run("block world 0 60 0"));
		// The sign is at z - 1, and its four lines are joined by |. The upgrade price at tier 0 is
		// 1000.
		assertEquals(asList("block WALL_SIGN Lucky Generator|Tier: 0|Upgrade price:|1000"), server.run("block world 0 60 -1"));
	}
	
	@Test
	void removeThroughTheSignClearsTheGeneratorTheBlockAboveAndTheSign() throws Exception
	{
		TestServer server = new TestServer(folder);
		server.run(TestServer.GENERATOR);
		// One tick lets the task put cobblestone at 0 61 0, so the remove below has a block above
		// the generator to clear.
		server.ticks(1);
		// From this spot Alice targets the sign instead of the bedrock. The only line printed is
		// the teleport echo.
		assertEquals(asList("Alice is at world 0.5 59.0 -3.5"), server.run("Alice tp world 0.5 59 -3.5 0 0", "Alice /generator remove"));
		assertEquals(asList("block AIR", "block AIR", "block AIR"), server.run("block world 0 60 0", "block world 0 61 0", "block world 0 60 -1"));
		// Once the generator is gone, plain stone at 0 60 0 is refused.
		assertEquals(asList("[Alice] That's not a generator!"), server.run("Alice place STONE 0 60 0", "Alice /generator remove"));
	}
	
	@Test
	void listShowsEveryGenerator() throws Exception
	{
		TestServer server = new TestServer(folder);
		server.run(TestServer.GENERATOR);
		// Placed bedrock becomes a generator by itself, so the list has two entries.
		server.run("Alice place BEDROCK 7 50 -3");
		List<String> list = server.run("Alice /generator list");
		assertEquals("[Alice] Generators:", list.get(0));
		// The order of the location lines is not checked. Only their presence is checked, and the
		// size of 3 (header plus two) rules out any extra line.
		assertTrue(list.containsAll(asList("[Alice] Location: x= 0, y= 60, z= 0", "[Alice] Location: x= 7, y= 50, z= -3")));
		assertEquals(3, list.size());
	}
	
	@Test
	void theTaskPutsCobblestoneIntoTheAirAboveEveryFortyTicks() throws Exception
	{
		TestServer server = new TestServer(folder);
		server.run(TestServer.GENERATOR);
		// The first tick fills the air above and plays the stone sound at the generator's corner,
		// 0.0 60.0 0.0.
		assertEquals(asList("[world] sound BLOCK_STONE_PLACE at 0.0 60.0 0.0"), server.ticks(1));
		assertEquals(asList("block COBBLESTONE"), server.run("block world 0 61 0"));
		server.run("Alice break 0 61 0");
		// After the break, 39 ticks print nothing and leave air. The 40th tick refills it, so the
		// task runs every 40 ticks counting from tick 1.
		assertEquals(asList(), server.ticks(39));
		assertEquals(asList("block AIR"), server.run("block world 0 61 0"));
		assertEquals(1, server.ticks(1).size());
		assertEquals(asList("block COBBLESTONE"), server.run("block world 0 61 0"));
	}
	
	@Test
	void clickingTheSignPaysForTheNextTier() throws Exception
	{
		TestServer server = new TestServer(folder);
		server.run(TestServer.GENERATOR);
		// subList skips the echo of /money set. With 999, one short of the 1000 price, the click
		// is refused.
		assertEquals(asList("[Alice] You don't have enough money!"), server.run("Alice /money set 999", "Alice click 0 60 -1").subList(1, 2));
		List<String> upgrade = server.run("Alice /money add 1", "Alice click 0 60 -1").subList(1, 5);
		assertEquals(asList("[Alice] You succesfully upgraded the generator to tier 1",
				"[world] spawned FIREWORK at 0.0 60.0 -1.0 [BALL [#00FF00, #0000FF] trail] power 0",
				"[world] sound ENTITY_FIREWORK_LAUNCH at 0.0 60.0 0.0",
				"[world] sound ENTITY_FIREWORK_LARGE_BLAST at 0.0 60.0 0.0"), upgrade);
		// The whole price is taken, leaving $0. Tier 1 turns the block into coal, and the sign
		// shows the next price of 5000.
		assertEquals(asList("block COAL_BLOCK", "block WALL_SIGN Lucky Generator|Tier: 1|Upgrade price:|5000", "[Alice] Your currently have: $0"),
				server.run("block world 0 60 0", "block world 0 60 -1", "Alice /money"));
	}
	
	@Test
	void eachTierCostsItsPriceUpToTierSeven() throws Exception
	{
		TestServer server = new TestServer(folder);
		server.run(TestServer.GENERATOR);
		// 1666000 = 1000+5000+10000+50000+100000+500000+1000000, which is every price up to tier
		// 7. This first click buys tier 1.
		server.run("Alice /money set 1666000", "Alice click 0 60 -1");
		// next[tier - 2] is the price the sign shows after reaching that tier. At tier 7 the sign
		// shows '-'.
		String[] next = {"10000", "50000", "100000", "500000", "1000000", "-"};
		for (int tier = 2; tier <= 7; tier++)
		{
			List<String> upgrade = server.run("Alice click 0 60 -1");
			assertEquals("[Alice] You can now set " + tier + " homes!", upgrade.get(1));
			assertEquals(asList("block WALL_SIGN Lucky Generator|Tier: " + tier + "|Upgrade price:|" + next[tier - 2]), server.run("block world 0 60 -1"));
		}
		// A click at tier 7 prints nothing, the block stays emerald, and the balance, now fully
		// spent, stays at $0.
		assertEquals(asList("block EMERALD_BLOCK", "[Alice] Your currently have: $0"), server.run("Alice click 0 60 -1", "block world 0 60 0", "Alice /money"));
	}
	
	@Test
	void removingTheLastGeneratorDeletesTheHomesAndAllowsOne() throws Exception
	{
		TestServer server = new TestServer(folder);
		server.run(TestServer.GENERATOR);
		// A second generator is added, and the first is raised to tier 2 with 1000 + 5000 = 6000
		// before home a is set.
		server.run("Alice place BEDROCK 9 60 9", "Alice /money set 6000", "Alice click 0 60 -1", "Alice click 0 60 -1", "Alice /home set a");
		// Alice still looks down at 0 60 0 from the setup, so this removes the tier-2 generator.
		// The other generator remains, so the home stays.
		server.run("Alice /generator remove");
		assertEquals(asList("[Alice] Homes: [a]"), server.run("Alice /home list"));
		// Removing the last generator clears every home and drops the limit back to one.
		server.run("Alice tp world 9.5 64 9.5 0 90", "Alice /generator remove");
		assertEquals(asList("[Alice] Homes: []", "[Alice] Succesfully set the home b!", "[Alice] You may not set more than 1 home(s)."),
				server.run("Alice /home list", "Alice /home set b", "Alice /home set c"));
	}
	
	@Test
	void generatorsAndTheirSignsCannotBeBroken() throws Exception
	{
		TestServer server = new TestServer(folder);
		server.run(TestServer.GENERATOR);
		server.run("Alice break 0 60 0", "Alice break 0 60 -1");
		assertEquals(asList("block BEDROCK", "block WALL_SIGN Lucky Generator|Tier: 0|Upgrade price:|1000"), server.run("block world 0 60 0", "block world 0 60 -1"));
	}
	
	@Test
	void placedBedrockBecomesATierOneGenerator() throws Exception
	{
		TestServer server = new TestServer(folder);
		// Alice is not an op here, yet her bedrock still becomes a tier-1 generator with its sign
		// at z - 1.
		server.run("join Alice", "Alice place BEDROCK 3 60 3");
		assertEquals(asList("block COAL_BLOCK", "block WALL_SIGN Lucky Generator|Tier: 1|Upgrade price:|5000"), server.run("block world 3 60 3", "block world 3 60 2"));
	}
}
