/*
 * Breaks the block above a tier-1 generator 6000 times and checks that every reward comes from the
 * tier-1 table: $100, saplings, or coal or iron ingots in batches of five.
 */
package me.dalvozo;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LuckyTest
{
	@TempDir
	File folder;
	
	/**
	 * A tier-1 generator pays out on 17 rolls in 1000, and only on one break in three: 6000 breaks
	 * give about 34 rewards, all from the tier-1 table with the common sound.
	 */
	@Test
	void breakingAboveATierOneGeneratorGivesOnlyTierOneRewards() throws Exception
	{
		TestServer server = new TestServer(folder);
		server.run("join Alice", "op Alice", "Alice place BEDROCK 0 60 0");
		int sounds = 0;
		int payments = 0;
		for (int i = 0; i < 6000; i++)
		{
			for (String line : server.run("Alice break 0 61 0"))
			{
				if (line.startsWith("[world]"))
				{
					assertEquals("[world] sound ENTITY_EXPERIENCE_ORB_PICKUP at 0.5 64.0 0.5", line);
					sounds++;
				}
				else
				{
					assertEquals("[Alice] $100 has been added to your account!", line);
					payments++;
				}
			}
		}
		// The bounds of 5 and 60 leave room for chance around the expected mean.
		assertTrue(sounds > 5 && sounds < 60, "rewards: " + sounds);
		// Each payment adds exactly $100, so the balance is 100 times the number of payment lines.
		assertEquals(asList("[Alice] Your currently have: $" + payments * 100), server.run("Alice /money"));
		List<String> kit = asList("Alice has IRON_HELMET 0 1", "Alice has IRON_CHESTPLATE 0 1", "Alice has IRON_LEGGINGS 0 1",
				"Alice has IRON_BOOTS 0 1", "Alice has APPLE 0 8", "Alice has STONE_PICKAXE 0 1");
		int items = 0;
		for (String stack : server.run("Alice inv"))
		{
			if (!kit.contains(stack))
			{
				String[] words = stack.split(" ");
				int amount = Integer.parseInt(words[4]);
				assertTrue(stack.matches("Alice has (SAPLING 0|COAL 0|IRON_INGOT 0) \\d+"), stack);
				// Any stack outside the starter kit is reward. A sapling counts once per item, and
				// coal or iron counts once per five, so amount / 5 gives the number of rewards.
				items += words[2].equals("SAPLING") ? amount : amount / 5;
				assertTrue(words[2].equals("SAPLING") || amount % 5 == 0, stack);
			}
		}
		// Each reward plays one sound, so the sound count equals money rewards plus item rewards.
		assertEquals(sounds, payments + items);
	}
}
