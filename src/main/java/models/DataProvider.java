/*
 * Builds a map from seven construction item categories to their lists of requirement labels,
 * creating a new map and new lists on every call to getInfo. HashMap does not keep insertion
 * order, so a caller that needs a fixed display order has to supply its own list of keys.
 */
package models;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataProvider
{
    public static HashMap<String,List<String>> getInfo()
    {
        // A new map is allocated per call, so changes a caller makes do not carry over to later
        // calls.
        HashMap<String, List<String>> ItemDetails = new HashMap<>();

        //Adding Items requirements in the Hash Map //

        List<String> Wall = new ArrayList<>();
        Wall.add("Bricks");
        Wall.add("Cement Blocks");
        Wall.add("Cement");
        Wall.add("Sand");

        List<String> Plaster = new ArrayList<>();
        Plaster.add("Cement");
        Plaster.add("sand");

        List<String> Floor = new ArrayList<>();
        Floor.add("Cement");
        Floor.add("sand");
        Floor.add("crush");


        List<String> Tile = new ArrayList<>();
        Tile.add("Tile Quality");
        Tile.add("Filling Gap");

        List<String> Stair = new ArrayList<>();
        Stair.add("Cement");
        Stair.add("sand");
        Stair.add("crush");

        List<String> Paint = new ArrayList<>();
        Paint.add("Paint");
        Paint.add("Priming");

        List<String> Elect = new ArrayList<>();
        Elect.add("Voltage");
        Elect.add("Power");

        // The keys are the exact strings below, not the local variable names, so lookups must use
        // "Tiles", "Stairs" and "Electricty" as written.
        ItemDetails.put("Wall", Wall);
        ItemDetails.put("Plaster", Plaster);
        ItemDetails.put("Floor", Floor);
        ItemDetails.put("Tiles", Tile);
        ItemDetails.put("Stairs", Stair);
        ItemDetails.put("Paint", Paint);
        ItemDetails.put("Electricty", Elect);


        return ItemDetails;
    }

}
