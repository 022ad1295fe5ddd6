/*
 * Shows product categories in a horizontal list and the selected category's products in a
 * two-column grid. After the view is created it builds the progress animation and calls
 * getCategories. That method picks an address id from the static CartFragment.selectedAddress, or
 * else from the first saved address, and asks MobileViewModel for categories. initCategories then
 * marks the first category selected and shows its products. A selection in the category adapter
 * rebuilds the grid from that category's list. getProducts loads products by coordinates through
 * ProductViewModel into originalProducts, which filterProducts narrows by category.
 */
package com.cytetec.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytetec.R;
import com.cytetec.adapters.recyclerview.ProductAdapter;
import com.cytetec.adapters.recyclerview.ProductCategoryViewAdapter;
import com.cytetec.models.Category;
import com.cytetec.models.request.AddressDetail;
import com.cytetec.models.request.Product;
import com.cytetec.models.request.User;
import com.cytetec.tools.S;
import com.cytetec.tools.views.ProgressAnimation;
import com.cytetec.viewModels.MobileViewModel;
import com.cytetec.viewModels.ProductViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ProductFragment extends Fragment {

    @BindView(R.id.recyclerViewCategory)
    RecyclerView recyclerViewCategory;
    @BindView(R.id.recyclerViewProducut)
    RecyclerView recyclerViewProducut;
    /**
     * Created in onViewCreated before getCategories runs, because getCategories and initCategories
     * call show and hide on it.
     */
    ProgressAnimation animation;

    List<Category> categories = new ArrayList<>();
    /**
     * originalProducts keeps the full loaded list for filterProducts, while products holds the
     * list the grid currently shows.
     */
    List<Product> products = new ArrayList<>(), originalProducts = new ArrayList<>();
    /**
     * Drawables handed to categories by position in initCategories; only the first four categories
     * get one.
     */
    int[] categoryImages = {
            R.drawable.ic_group_615, R.drawable.ic_group_616,
            R.drawable.ic_group_618, R.drawable.ic_pampa
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.product_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        animation = new ProgressAnimation(getContext());

        view.findViewById(R.id.imageButton6).setOnClickListener(v -> new DialogBottomFragment().show(
                getChildFragmentManager(), "Bottom Sheet Dialog Fragment"));

        getCategories();
    }
    private void getCategories(){
        // With an address already chosen, categories are fetched for its id, and the spinner shows
        // while the request runs.
        if (CartFragment.selectedAddress != null) {
            animation.show();
            String addressId = CartFragment.selectedAddress.get_id();
            new MobileViewModel(getContext()).getCategories(addressId, this::initCategories);
        } else {
            // No address chosen yet: fall back to the first saved address, if any
            new MobileViewModel(getContext()).getAddresses(addresses -> {
                if (addresses != null && addresses.size() > 0) {
                    // Writing the first address into the static selectedAddress means the next
                    // call takes the first branch directly.
                    CartFragment.selectedAddress = addresses.get(0);
                    animation.show();
                    new MobileViewModel(getContext()).getCategories(CartFragment.selectedAddress.get_id(), this::initCategories);
                } else {
                    // With no saved address, categories are requested with a null id. The spinner
                    // is not shown in this branch, though initCategories still hides it.
                    new MobileViewModel(getContext()).getCategories(null, this::initCategories);
                }
            });
        }
    }
    private void getProducts() {
        animation.show();
        // Coordinates default to "0" and referans to 0 when there is neither a selected address
        // nor a stored user address. The strings pass through S.tryParseDouble before the request.
        String lat = "0", lon = "0";
        int referans = 0;
        if (CartFragment.selectedAddress != null) {
            lat = CartFragment.selectedAddress.Enlem;
            lon = CartFragment.selectedAddress.Boylam;
            referans = CartFragment.selectedAddress.Referans;
        } else if (User.current != null && User.current.Adres != null && User.current.Adres.size() > 0) {
            AddressDetail addres = User.current.Adres.get(0);
            lat = addres.Enlem;
            lon = addres.Boylam;
            referans = addres.Referans;
        }
        new ProductViewModel().getProducts(S.tryParseDouble(lat), S.tryParseDouble(lon), referans, (success, result, response) -> {
            animation.hide();
            // Both fields are set to the same result list, so the full set and the shown set start
            // out identical.
            this.originalProducts = result;
            this.products = result;
            matchCategory();
        });
    }
    private void matchCategory() {
    }
    /**
     * Keeps only products whose category equals the given one; a null category matches products
     * with a null category.
     */
    private void filterProducts(String category) {
        // Nothing has been loaded yet, so the grid is left as it is.
        if (originalProducts == null)
            return;
        List<Product> filteredList = new ArrayList<>();
        for (int index = 0; index < originalProducts.size(); index++) {
            Product product = originalProducts.get(index);
            if (Objects.equals(product.getCategory(), category)) {
                filteredList.add(product);
            }
        }
        this.products = filteredList;
        initProducts(filteredList);
    }
    /**
     * Linear search that compares each category's Referans with the product's KategoriId. It
     * returns the first match, or null when none matches.
     */
    private Category findCategory(Product product) {
        for (Category category : categories) {
            if (category.getReferans() == product.KategoriId) {
                return category;
            }
        }
        return null;
    }
    private void initCategories(List<Category> categories) {
        animation.hide();
        // A null or empty result leaves the previous categories and grid in place; the spinner has
        // already been hidden above.
        if (categories == null)
            return;
        if (categories.size() == 0)
            return;

        this.categories = categories;
        categories.get(0).setSelected(true);
        for (int index = 0; index < categories.size(); index++) {
            // Example: with six categories, indexes 0 to 3 get the four drawables, and indexes 4
            // and 5 keep their current img.
            if (index < categoryImages.length) {
                categories.get(index).setImg(categoryImages[index]);
            }
        }
        ProductCategoryViewAdapter adapter = new ProductCategoryViewAdapter(categories, getContext());
        recyclerViewCategory.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        recyclerViewCategory.setAdapter(adapter);
        products = categories.get(0).getProducts();
        initProducts(products);
        // Each selection rebuilds the grid from the chosen category's list, and initProducts turns
        // a null list into an empty one.
        adapter.setSelectListener(category -> {
            initProducts(category.getProducts());
        });
    }
    public void initProducts(List<Product> products) {
        if (products == null)
            products = new ArrayList<>();
        this.products = products;
        // Each call creates a new adapter and a new two-column GridLayoutManager, replacing the
        // old ones instead of updating them.
        ProductAdapter adapter = new ProductAdapter(products, getContext());
        recyclerViewProducut.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerViewProducut.setAdapter(adapter);
    }
}
