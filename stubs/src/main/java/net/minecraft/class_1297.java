/* Stand-in for Minecraft's Entity (not Minecraft's code): age, position, air, water and vehicle. */
package net.minecraft;

public class class_1297 {
    public int field_6012;
    public double x, y = 64, z;
    public boolean submerged;
    public int air = 300;
    public class_1297 vehicle;

    public boolean method_5869() { return submerged; }

    public int method_5669() { return air; }

    public int method_5748() { return 300; }

    public class_1297 method_5854() { return vehicle; }
}
