// Stand-in for Paper's block data: a material and its properties, of the kind that the game gives that material.
package standin;

import java.util.EnumSet;
import java.util.Set;
import java.util.TreeMap;

import org.bukkit.Material;
import org.bukkit.block.BlockFace;
import org.bukkit.block.data.BlockData;
import org.bukkit.block.data.Directional;
import org.bukkit.block.data.MultipleFacing;
import org.bukkit.block.data.Waterlogged;
import org.bukkit.block.data.type.Bed;
import org.bukkit.block.data.type.Candle;

public class Data implements BlockData, Cloneable {

    private static final Set<BlockFace> SIDES = EnumSet.range(BlockFace.NORTH, BlockFace.WEST);
    public final Material material;
    private TreeMap<String, String> properties = new TreeMap<>();

    Data(Material material, String defaults) {
        this.material = material;
        apply(defaults);
    }

    public static Data of(Material material) {
        String name = material.name();
        if (name.endsWith("_BED")) {
            return new BedHalf(material);
        }
        if (name.endsWith("SHULKER_BOX") || name.endsWith("GLAZED_TERRACOTTA")) {
            return new Facing(material);
        }
        if (name.endsWith("GLASS_PANE")) {
            return new Pane(material);
        }
        return name.endsWith("CANDLE") ? new Candles(material) : new Data(material, "");
    }

    public static Data parse(String text) {
        String[] parts = text.split("[\\[\\]]");
        Material material = Material.matchMaterial(parts[0]);
        if (material == null) {
            throw new IllegalArgumentException("unknown block " + parts[0]);
        }
        return of(material).apply(parts.length > 1 ? parts[1] : "");
    }

    private Data apply(String list) {
        for (String pair : list.split(",")) {
            String[] keyValue = pair.split("=");
            // Malformed pairs are dropped and any key or value is kept, whereas Bukkit's parser
            // rejects unknown properties and values.
            if (keyValue.length == 2) {
                properties.put(keyValue[0], keyValue[1]);
            }
        }
        return this;
    }

    private String get(String key) { return properties.get(key.toLowerCase()).toUpperCase(); }
    private void set(String key, Object value) { properties.put(key.toLowerCase(), value.toString().toLowerCase()); }

    public BlockFace getFacing() { return BlockFace.valueOf(get("facing")); }
    public void setFacing(BlockFace face) { set("facing", face); }
    /**
     * For panes, all four sides come back, whereas Bukkit's MultipleFacing gives only the sides
     * that are set.
     */
    public Set<BlockFace> getFaces() { return material.name().endsWith("SHULKER_BOX") ? EnumSet.allOf(BlockFace.class) : SIDES; }
    public Set<BlockFace> getAllowedFaces() { return SIDES; }
    public boolean hasFace(BlockFace face) { return Boolean.parseBoolean(get(face.name())); }
    public void setFace(BlockFace face, boolean has) { set(face.name(), has); }
    public boolean isWaterlogged() { return Boolean.parseBoolean(get("waterlogged")); }
    public void setWaterlogged(boolean waterlogged) { set("waterlogged", waterlogged); }
    public Bed.Part getPart() { return Bed.Part.valueOf(get("part")); }
    public void setPart(Bed.Part part) { set("part", part); }
    public int getCandles() { return Integer.parseInt(get("candles")); }
    /**
     * There is no range check here, whereas Bukkit rejects a count outside one to four.
     */
    public void setCandles(int candles) { set("candles", candles); }
    public boolean isLit() { return Boolean.parseBoolean(get("lit")); }
    public void setLit(boolean lit) { set("lit", lit); }

    @Override
    public Data clone() {
        try {
            Data copy = (Data) super.clone();
            copy.properties = new TreeMap<>(properties);
            return copy;
        } catch (CloneNotSupportedException ex) {
            throw new IllegalStateException(ex);
        }
    }

    @Override
    public String toString() {
        String list = String.join(",", properties.entrySet().stream().map(String::valueOf).toList());
        return material.name().toLowerCase() + (list.isEmpty() ? "" : "[" + list + "]");
    }

    static class Facing extends Data implements Directional {
        /**
         * Shulker boxes also start facing north here, though the game's default for them is up.
         */
        Facing(Material material) { super(material, "facing=north"); }
    }

    static class BedHalf extends Data implements Bed {
        BedHalf(Material material) { super(material, "facing=north,part=foot"); }
    }

    static class Pane extends Data implements MultipleFacing, Waterlogged {
        Pane(Material material) { super(material, "east=false,north=false,south=false,waterlogged=false,west=false"); }
    }

    static class Candles extends Data implements Candle {
        Candles(Material material) { super(material, "candles=1,lit=false,waterlogged=false"); }
    }
}
