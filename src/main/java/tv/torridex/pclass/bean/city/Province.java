package tv.torridex.pclass.bean.city;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * A province of the bundled province.json, with its cities and their areas, for the city picker.
 */
public class Province implements IPickerViewData {
    private String name;
    /**
     * Holds all of the province's cities; the field is named to match the province.json key it is
     * read from.
     */
    private List<City> city;

    public List<City> getCity() {
        return city;
    }

    @Override
    public String getPickerViewText() {
        // The picker shows the province name as its label.
        return name;
    }

    /**
     * A city and its areas.
     */
    public static class City {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
