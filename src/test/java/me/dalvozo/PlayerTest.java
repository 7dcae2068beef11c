/*
 * Checks that portals lead to the hub and back, the join greetings and the one-time starter kit,
 * and that a player who is not an op is refused commands, shop use and generator changes.
 */
package me.dalvozo;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PlayerTest
{
	@TempDir
	File folder;
	
	@Test
	void portalsLeadToTheHubAndBackInsteadOfTravelling() throws Exception
	{
		TestServer server = new TestServer(folder);
		server.run("join Alice", "op Alice");
		// Before either point is set, a portal prints nothing.
		assertEquals(asList(), server.run("Alice portal"));
		server.run("Alice tp world_nether 1 70 1 0 0", "Alice /setnetherhub", "Alice tp world 2 70 2 180 0", "Alice /setnetherreturn");
		// From the overworld a portal goes to the hub, and from the nether it goes to the return
		// point.
		assertEquals(asList("Alice is at world_nether 1.0 70.0 1.0"), server.run("Alice portal"));
		assertEquals(asList("Alice is at world 2.0 70.0 2.0"), server.run("Alice portal"));
		// In the end a portal moves Alice nowhere, so the only line is the teleport echo.
		assertEquals(asList("Alice is at world_the_end 0.0 64.0 0.0"), server.run("Alice tp world_the_end 0 64 0 0 0", "Alice portal"));
	}
	
	@Test
	void onlyTheFirstJoinGivesTheStarterKit() throws Exception
	{
		TestServer server = new TestServer(folder);
		// inv prints each stack as material, data value and amount. The kit is six stacks.
		assertEquals(asList("[Alice] Welcome Alice to the LuckySkyblock server! Because you're new you get a starter kit!",
				"Alice has IRON_HELMET 0 1", "Alice has IRON_CHESTPLATE 0 1", "Alice has IRON_LEGGINGS 0 1",
				"Alice has IRON_BOOTS 0 1", "Alice has APPLE 0 8", "Alice has STONE_PICKAXE 0 1"), server.run("join Alice", "Alice inv"));
		// Joining again only greets, and inv then lists no stacks.
		assertEquals(asList("[Alice] Welcome back Alice to the LuckySkyblock server!"), server.run("join Alice", "Alice inv"));
	}
	
	@Test
	void aPlayerWhoIsNotAnOpMayUseNoCommand() throws Exception
	{
		TestServer server = new TestServer(folder);
		server.run(TestServer.GENERATOR);
		// Bob is never made an op. He stands where Alice stood, looking down at the generator.
		server.run("Alice sign 5 60 5 buy|stone|64|10", "join Bob", "Bob tp world 0.5 64 0.5 0 90");
		String denied = "[Bob] You don't have permission to execute this command!";
		// The generator commands and the other commands print two different refusal texts, and
		// each assertion uses its exact one.
		String deniedHere = "[Bob] You don't have permision to execute this command!";
		// A bare /money gives Bob the usage, while /money set is refused.
		assertEquals(asList(denied, denied, denied, "[Bob] Usage: /money <add;remove;set> <amount> OR /money", denied),
				server.run("Bob /generator add", "Bob /generator remove", "Bob /generator list", "Bob /money", "Bob /money set 5"));
		// Six commands give eight lines, because /setnetherhub and /setnetherreturn also echo
		// their own name after the refusal.
		assertEquals(asList(deniedHere, deniedHere, deniedHere, deniedHere, deniedHere, "[Bob] /setnetherhub", deniedHere, "[Bob] /setnetherreturn"),
				server.run("Bob /home set a", "Bob /home a", "Bob /shop", "Bob /setshop", "Bob /setnetherhub", "Bob /setnetherreturn"));
		// Bob may not use a shop, and the sign he writes stays plain text.
		assertEquals(asList("[Bob] You don't have permission to use this!", "block WALL_SIGN buy|stone|64|1"),
				server.run("Bob click 5 60 5", "Bob sign 5 60 6 buy|stone|64|1", "block world 5 60 6"));
		// The generator is still bedrock, so Bob's /generator remove left it in place.
		assertEquals(asList("block BEDROCK"), server.run("block world 0 60 0"));
	}
}
