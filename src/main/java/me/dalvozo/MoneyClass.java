package me.dalvozo;

/**
 * One shared money balance for the whole server, so every player reads and changes the same
 * amount.
 */
public class MoneyClass
{
	static int money;
	
	public static int getMoney()
	{
		return money;
	}
	
	public static void addMoney(int amount)
	{
		money+=amount;
	}
	
	public static void removeMoney(int amount)
	{
		money-=amount;
	}
	
	public static void setMoney(int amount)
	{
		money=amount;
	}
}
