/*
 * Lists the operator names from a string-array resource in a grid. A tap starts
 * SimCardDetailActivity with the tapped name, lower-cased, as the "sim" extra. The tests show that
 * this key picks which operator's codes the detail screen lists.
 */
package in.lantenix.callinfotech;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

/**
 * The operator grid: a tap opens SimCardDetailActivity for that operator.
 */
public class DrawerGridviewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawer_gridview);

        // The array is final so the click listener can read it. The adapter is built from the same
        // array, so a grid position indexes the matching name.
        final String[] operators = getResources().getStringArray(R.array.operators);
        GridView gridView = findViewById(R.id.gridview);
        gridView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, operators));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getApplicationContext(), SimCardDetailActivity.class);
                // Locale.ROOT keeps the lower-casing the same on every device locale, so a name
                // like "Idea" always becomes the key "idea".
                intent.putExtra("sim", operators[position].toLowerCase(Locale.ROOT));
                startActivity(intent);
            }
        });
    }
}
