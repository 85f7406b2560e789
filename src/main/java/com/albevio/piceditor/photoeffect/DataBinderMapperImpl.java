/*
 * Builds the data binding object for an inflated view by turning its layout resource id into an
 * index through the static layoutIds table, then requiring the view's tag to equal the one string
 * that index accepts. Ids missing from the table give null with no tag check, while a listed id
 * with a missing or mismatched tag throws. The table is filled once in the static initializer and
 * is only read by the methods shown, so every lookup relies on class initialization having run
 * first. The single-view getDataBinder builds indexes 1 to 100 itself and hands higher indexes to
 * createBinding. The other overrides return fixed values, and collectDependencies supplies one
 * further mapper.
 */
package com.albevio.piceditor.photoeffect;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allelix.foto.collagemaker.R;

import java.util.ArrayList;
import java.util.List;

import app.binding.ActivityAdjustProgressGlitchBinding;
import app.binding.AdjustFilterBinding;
import app.binding.AspectRatioBinding;
import app.binding.BackgroundCropBinding;
import app.binding.BackgroundFilterBinding;
import app.binding.BackgroundFrameBinding;
import app.binding.BackgroundLayerBinding;
import app.binding.BackgroundMaskBinding;
import app.binding.BackgroundPerspectiveBinding;
import app.binding.BlurControlBinding;
import app.binding.BorderBinding;
import app.binding.BrushSettingsBinding;
import app.binding.CardColorBinding;
import app.binding.CardColorBinding2;
import app.binding.CardColorBinding4;
import app.binding.CardTextBinding;
import app.binding.CardViewBinding;
import app.binding.ColorBadgeCardBinding;
import app.binding.ColorItemBinding;
import app.binding.ColorPaletteBinding;
import app.binding.ColorPaletteBinding2;
import app.binding.ColorPaletteBinding3;
import app.binding.ColorPickerBinding;
import app.binding.ColorPreviewBinding;
import app.binding.ColoredCardBinding;
import app.binding.ConfirmDialogBinding;
import app.binding.CurveFragmentBinding;
import app.binding.EditTextBinding2;
import app.binding.EditorActivityBinding;
import app.binding.EditorFeatureBinding;
import app.binding.EraseBrushBinding;
import app.binding.ExpandableRecyclerBinding;
import app.binding.ElriTecAdjustBinding;
import app.binding.ElriTecBinding;
import app.binding.ElriTecColorsBinding;
import app.binding.ElriTecOptionsBinding;
import app.binding.FitFeatureBinding;
import app.binding.FitWidthCardBinding;
import app.binding.FitWidthCardBinding2;
import app.binding.FitWidthCardBinding3;
import app.binding.FontsListBinding;
import app.binding.FragmentFeatureTextBackgroundRoundCornerBinding;
import app.binding.FragmentFeatureTextColorPaletteBinding;
import app.binding.FrameBinding;
import app.binding.FrameBinding2;
import app.binding.FrameCardBinding;
import app.binding.FrameContainerBinding;
import app.binding.FrameImageBinding;
import app.binding.GradientPreviewBinding2;
import app.binding.GradientPreviewItemBinding;
import app.binding.GradientsBinding;
import app.binding.GradientsBinding2;
import app.binding.AlnoZaBinding;
import app.binding.ImageIconItemBinding;
import app.binding.ImagePreviewBinding;
import app.binding.ImageSelectedBinding;
import app.binding.ImageStringBinding;
import app.binding.ItemBadgeBinding;
import app.binding.ItemBadgeBinding2;
import binding.ItemFolderBinding;
import binding.ItemFontAssetBinding;
import binding.ItemFontLocalBinding;
import binding.ItemFontProgressBinding;
import binding.ItemFontRemoteBinding;
import binding.ItemFrameBinding;
import binding.ItemFrameCategoryBinding;
import binding.ItemGradientColorBinding;
import binding.ItemGradientImageBinding;
import binding.ItemGradientNoneBinding;
import binding.ItemGroupLayerBinding;
import binding.ItemHanddrawCategoryBinding;
import binding.ItemHanddrawImageBinding;
import app.binding.ItemIconTextBinding;
import binding.ItemLayerColorBinding;
import binding.ItemLayerImageBinding;
import binding.ItemQuoteBinding;
import binding.ItemQuoteCategoryBinding;
import binding.ItemShapeCutoutBinding;
import binding.ItemStickerCategoryBinding;
import binding.ItemStickerLayerBinding;
import binding.ItemStickerListBinding;
import binding.ItemTextTemplateBinding;
import app.binding.ItemViewBinding;
import app.binding.ItemViewBinding2;
import app.binding.ItemViewBinding3;
import app.binding.WelreRioBinding;
import app.binding.LineBrushBinding;
import app.binding.ManualPositionBinding;
import app.binding.NavBinding;
import app.binding.NeonBinding;
import app.binding.NeonBrushBinding;
import app.binding.NetworkRecyclerBinding;
import app.binding.NetworkStateBinding;
import app.binding.OpacityBinding;
import app.binding.PhotoItemBinding;
import app.binding.PlaceholderFrameBinding;
import app.binding.PositionControlBinding;
import app.binding.PositionRelativeBinding;
import app.binding.ProImageCardBinding;
import app.binding.ProgressBinding;
import app.binding.ProgressBinding2;
import app.binding.RecyclerBinding2;
import app.binding.RecyclerFrameBinding;
import app.binding.RecyclerFrameBinding2;
import app.binding.RecyclerGridBinding;
import app.binding.SearchBarBinding;
import app.binding.ShadowBinding;
import app.binding.ShadowSeekBinding;
import app.binding.GardaRoBinding;
import app.binding.SimpleCardBinding;
import app.binding.SimpleFrameBinding;
import app.binding.SingleFrameItemBinding;
import app.binding.SizePickerBinding;
import app.binding.SliderPairBinding;
import app.binding.StateNetworkPagerBinding;
import app.binding.StickerLayersBinding;
import app.binding.TemplateStyleBinding;
import app.binding.TextColorWordBinding;
import app.binding.TextFormatBinding;
import app.binding.TextResizeBinding;
import app.binding.TextTemplateColorsBinding;
import app.binding.ViewPagerBinding;

/**
 * Data binding lookup for this module's layouts. A layout resource id is first turned into a table
 * index. That index, checked against the view's tag, then selects the binding class to construct.
 * The lookup is split between getDataBinder for indexes 1 to 100 and createBinding for 101 to 122.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource ids to a 1-based index used by the binding lookup below.
    public static final SparseIntArray layoutIds = new SparseIntArray(122);

    static {
        // Indexes start at 1 and run without gaps to 122, which leaves 0 free to mean absent:
        // SparseIntArray.get returns 0 for a key it does not hold, and getDataBinder treats an
        // index that is not above 0 as a layout this mapper does not bind. Each index must equal
        // the case number that builds its binding. For example, activity_adjust_filter is 1 and
        // case 1 builds AdjustFilterBinding.
        layoutIds.put(R.layout.activity_adjust_filter, 1);
        layoutIds.put(R.layout.activity_adjust_progress_glitch, 2);
        layoutIds.put(R.layout.activity_edit_text, 3);
        layoutIds.put(R.layout.activity_editor, 4);
        layoutIds.put(R.layout.activity_fit_background, 5);
        layoutIds.put(R.layout.activity_hand_draw, 6);
        layoutIds.put(R.layout.activity_shape_cutout, 7);
        layoutIds.put(R.layout.dialog_choose_size_export, 8);
        // This shows why an index must match its case. If dialog_editor_confirm were stored at 8,
        // a view carrying the tag that case 9 accepts would reach case 8, fail the
        // dialog_choose_size_export comparison and throw instead of building ConfirmDialogBinding.
        layoutIds.put(R.layout.dialog_editor_confirm, 9);
        layoutIds.put(R.layout.dialog_expand_items, 10);
        layoutIds.put(R.layout.dialog_new_progress, 11);
        layoutIds.put(R.layout.dialog_pick_color, 12);
        layoutIds.put(R.layout.fragment_adjust_filter_progress, 13);
        layoutIds.put(R.layout.fragment_brush_dash, 14);
        layoutIds.put(R.layout.fragment_brush_erase, 15);
        layoutIds.put(R.layout.fragment_brush_line, 16);
        layoutIds.put(R.layout.fragment_brush_neon, 17);
        layoutIds.put(R.layout.fragment_editor_feature, 18);
        layoutIds.put(R.layout.fragment_feature_background_blur, 19);
        layoutIds.put(R.layout.fragment_feature_background_crop, 20);
        layoutIds.put(R.layout.fragment_feature_background_filter, 21);
        layoutIds.put(R.layout.fragment_feature_background_filter_item, 22);
        layoutIds.put(R.layout.fragment_feature_background_frame, 23);
        layoutIds.put(R.layout.fragment_feature_background_layer, 24);
        layoutIds.put(R.layout.fragment_feature_background_layer_detail, 25);
        layoutIds.put(R.layout.fragment_feature_background_mask, 26);
        layoutIds.put(R.layout.fragment_feature_background_perspective, 27);
        layoutIds.put(R.layout.fragment_feature_bitmap_editor, 28);
        layoutIds.put(R.layout.fragment_feature_border, 29);
        layoutIds.put(R.layout.fragment_feature_colors, 30);
        layoutIds.put(R.layout.fragment_feature_create_color_palette, 31);
        layoutIds.put(R.layout.fragment_feature_curve, 32);
        layoutIds.put(R.layout.fragment_feature_decorator_items, 33);
        layoutIds.put(R.layout.fragment_feature_decorators, 34);
        layoutIds.put(R.layout.fragment_feature_emoji, 35);
        layoutIds.put(R.layout.fragment_feature_gradients, 36);
        layoutIds.put(R.layout.fragment_feature_neon, 37);
        layoutIds.put(R.layout.fragment_feature_opacity, 38);
        layoutIds.put(R.layout.fragment_feature_position, 39);
        layoutIds.put(R.layout.fragment_feature_position_manual, 40);
        layoutIds.put(R.layout.fragment_feature_position_relative, 41);
        layoutIds.put(R.layout.fragment_feature_shadow, 42);
        layoutIds.put(R.layout.fragment_feature_sticker_items, 43);
        layoutIds.put(R.layout.fragment_feature_sticker_layers, 44);
        layoutIds.put(R.layout.fragment_feature_stickers, 45);
        layoutIds.put(R.layout.fragment_feature_text_background_padding, 46);
        layoutIds.put(R.layout.fragment_feature_text_background_round_corner, 47);
        layoutIds.put(R.layout.fragment_feature_text_color_palette, 48);
        layoutIds.put(R.layout.fragment_feature_text_color_word, 49);
        layoutIds.put(R.layout.fragment_feature_text_fonts, 50);
        layoutIds.put(R.layout.fragment_feature_text_format, 51);
        layoutIds.put(R.layout.fragment_feature_text_resize, 52);
        layoutIds.put(R.layout.fragment_feature_text_template_colors, 53);
        layoutIds.put(R.layout.fragment_feature_text_template_style, 54);
        // fragment_fit_background at 55 and activity_fit_background at 5 are different keys, so
        // their views must carry different tags even though both names contain fit_background.
        layoutIds.put(R.layout.fragment_fit_background, 55);
        layoutIds.put(R.layout.fragment_fit_background_adjust, 56);
        layoutIds.put(R.layout.fragment_fit_background_colors, 57);
        layoutIds.put(R.layout.fragment_fit_background_gradient, 58);
        layoutIds.put(R.layout.fragment_fit_border, 59);
        layoutIds.put(R.layout.fragment_fit_features, 60);
        layoutIds.put(R.layout.fragment_fit_ratio, 61);
        layoutIds.put(R.layout.fragment_nav_feature, 62);
        layoutIds.put(R.layout.item_back_feature, 63);
        layoutIds.put(R.layout.item_brush, 64);
        layoutIds.put(R.layout.item_color, 65);
        layoutIds.put(R.layout.item_color_none, 66);
        layoutIds.put(R.layout.item_color_palette, 67);
        layoutIds.put(R.layout.item_color_palette_create, 68);
        layoutIds.put(R.layout.item_color_palette_custom, 69);
        layoutIds.put(R.layout.item_color_pick, 70);
        layoutIds.put(R.layout.item_colorword_color, 71);
        layoutIds.put(R.layout.item_decoration, 72);
        layoutIds.put(R.layout.item_emoji, 73);
        layoutIds.put(R.layout.item_emoji_feature, 74);
        layoutIds.put(R.layout.item_emoji_list, 75);
        layoutIds.put(R.layout.item_et_sticker, 76);
        layoutIds.put(R.layout.item_expand_color, 77);
        layoutIds.put(R.layout.item_expand_color_palette, 78);
        layoutIds.put(R.layout.item_expand_decoration, 79);
        layoutIds.put(R.layout.item_expand_font_asset, 80);
        layoutIds.put(R.layout.item_expand_font_local, 81);
        layoutIds.put(R.layout.item_expand_font_remote, 82);
        layoutIds.put(R.layout.item_expand_gradient_color, 83);
        layoutIds.put(R.layout.item_expand_gradient_image, 84);
        layoutIds.put(R.layout.item_expand_progress, 85);
        layoutIds.put(R.layout.item_expand_text_template, 86);
        layoutIds.put(R.layout.item_export_size, 87);
        layoutIds.put(R.layout.item_feature, 88);
        layoutIds.put(R.layout.item_filter, 89);
        layoutIds.put(R.layout.item_filter_adjust, 90);
        layoutIds.put(R.layout.item_filter_glitch, 91);
        layoutIds.put(R.layout.item_filter_none, 92);
        layoutIds.put(R.layout.item_fit_background_color, 93);
        layoutIds.put(R.layout.item_fit_background_gradient_color, 94);
        layoutIds.put(R.layout.item_fit_background_gradient_image, 95);
        layoutIds.put(R.layout.item_fit_background_group, 96);
        layoutIds.put(R.layout.item_fit_background_group_color, 97);
        layoutIds.put(R.layout.item_fit_border_color, 98);
        layoutIds.put(R.layout.item_fit_border_none, 99);
        layoutIds.put(R.layout.item_fit_border_pick, 100);
        // From this entry on, bindings are built by createBinding, because (101 - 1) / 50 = 2 is
        // what sends an index there. Every class built for 101 to 122 is imported from the binding
        // package, not app.binding.
        layoutIds.put(R.layout.item_folder, 101);
        layoutIds.put(R.layout.item_font_asset, 102);
        layoutIds.put(R.layout.item_font_local, 103);
        layoutIds.put(R.layout.item_font_progress, 104);
        layoutIds.put(R.layout.item_font_remote, 105);
        layoutIds.put(R.layout.item_frame, 106);
        layoutIds.put(R.layout.item_frame_category, 107);
        layoutIds.put(R.layout.item_gradient_color, 108);
        layoutIds.put(R.layout.item_gradient_image, 109);
        layoutIds.put(R.layout.item_gradient_none, 110);
        layoutIds.put(R.layout.item_group_layer, 111);
        // The layout names at 112 and 113 differ from the class names createBinding builds for
        // them, so a search by layout name alone will not lead to ItemHanddrawCategoryBinding or
        // ItemHanddrawImageBinding.
        layoutIds.put(R.layout.item_alnoza_category, 112);
        layoutIds.put(R.layout.item_alnoza_image, 113);
        layoutIds.put(R.layout.item_layer_color, 114);
        layoutIds.put(R.layout.item_layer_image, 115);
        layoutIds.put(R.layout.item_quote, 116);
        layoutIds.put(R.layout.item_quote_category, 117);
        layoutIds.put(R.layout.item_shape_cutout, 118);
        layoutIds.put(R.layout.item_sticker_category, 119);
        layoutIds.put(R.layout.item_sticker_layer, 120);
        layoutIds.put(R.layout.item_sticker_list, 121);
        // This is the highest index in use. A new entry at 123 needs a matching case in
        // createBinding, because indexes 123 to 150 already route there and fall to its default
        // null. An entry above 150 also needs a new range branch in getDataBinder. The initial capacity of 122
        // equals the entry count, and more entries still fit because SparseIntArray grows.
        layoutIds.put(R.layout.item_text_template, 122);
    }

    /**
     * A new list is created on every call, sized for its single entry, so a caller that modifies
     * the returned list does not change what later calls return.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Only the base adapters' mapper: the vendored crop and aspect-ratio modules bind no
        // layouts here.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // The class is written fully qualified because it has the same simple name as this class,
        // and Java cannot import a type whose simple name matches a type declared in the same
        // file.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * For a listed layout this either returns a new binding wrapping the view or throws, and it
     * never returns null. For example, a view inflated from item_color gives index 65, so its tag
     * must be "layout/item_color_0" and a CardViewBinding is returned. Any other tag throws
     * IllegalArgumentException.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int localizedLayoutId) {
        // Despite its name, this variable holds the 1-based table index and not a resource id. An
        // id missing from the table gives 0 because that is the default of SparseIntArray.get.
        int localizedLayoutId2 = layoutIds.get(localizedLayoutId);
        // This test runs before the tag is read, so views from layouts this mapper does not bind
        // never need a tag and never cause an exception here.
        if(localizedLayoutId2 > 0) {
            // The tag is read once, and the same object is compared by the switch below and passed
            // on to createBinding.
            final Object tag = view.getTag();
            if(tag == null) {
                // A listed layout with no tag cannot match any case, so the lookup stops here. The
                // exceptions thrown for wrong tags below are IllegalArgumentException, which is a
                // subclass of RuntimeException, so catching RuntimeException covers both failures.
                throw new RuntimeException("view must have a tag");
            }
            // Every index from 1 to 100 has a case, and every case returns or throws. Control
            // therefore reaches the range test after the switch only for indexes above 100.
            switch(localizedLayoutId2) {
                case  1: {
                    // The literal sits on the left of equals, so the tag's own equals method is
                    // never called. A tag that is not a String, or a String with any suffix other
                    // than _0, goes to the throw.
                    if ("layout/activity_adjust_filter_0".equals(tag)) {
                        return new AdjustFilterBinding(view);
                    }
                    // String concatenation calls the tag's toString for the message. The tag
                    // cannot be null here because of the earlier check.
                    throw new IllegalArgumentException("The tag for activity_adjust_filter is invalid. Received: " + tag);
                }
                case  2: {
                    // In this switch, only indexes 2, 47 and 48 build a class whose name is the
                    // layout name in camel case followed by Binding. For every other index, this
                    // switch is where the layout and its class are paired.
                    if ("layout/activity_adjust_progress_glitch_0".equals(tag)) {
                        return new ActivityAdjustProgressGlitchBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_adjust_progress_glitch is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/activity_edit_text_0".equals(tag)) {
                        return new EditTextBinding2(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_edit_text is invalid. Received: " + tag);
                }
                case  4: {
                    // activity_editor at 4 and fragment_editor_feature at 18 are separate cases
                    // with separate tags, building EditorActivityBinding and EditorFeatureBinding.
                    if ("layout/activity_editor_0".equals(tag)) {
                        return new EditorActivityBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_editor is invalid. Received: " + tag);
                }
                case  5: {
                    if ("layout/activity_fit_background_0".equals(tag)) {
                        // The other ElriTec classes, Options, Adjust and Colors, are built for the
                        // fragment_fit_background layouts at 55 to 57, far from this entry in the
                        // switch.
                        return new ElriTecBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_fit_background is invalid. Received: " + tag);
                }
                case  6: {
                    if ("layout/activity_hand_draw_0".equals(tag)) {
                        // AlnoZaBinding is built only here. The two item layouts whose tags
                        // contain alnoza are built in createBinding, at 112 and 113, as classes
                        // named with Handdraw.
                        return new AlnoZaBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_hand_draw is invalid. Received: " + tag);
                }
                case  7: {
                    if ("layout/activity_shape_cutout_0".equals(tag)) {
                        // activity_shape_cutout here and item_shape_cutout at 118 are different
                        // layouts. Only the item layout is built by createBinding, as
                        // ItemShapeCutoutBinding.
                        return new GardaRoBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_shape_cutout is invalid. Received: " + tag);
                }
                case  8: {
                    if ("layout/dialog_choose_size_export_0".equals(tag)) {
                        // dialog_choose_size_export at 8 and item_export_size at 87 are separate
                        // entries, so SizePickerBinding and ImageSelectedBinding are checked
                        // against different tags.
                        return new SizePickerBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_choose_size_export is invalid. Received: " + tag);
                }
                case  9: {
                    if ("layout/dialog_editor_confirm_0".equals(tag)) {
                        // Only the exact dialog_editor_confirm tag is accepted. A tag belonging to
                        // any other layout, including another dialog, throws instead of falling
                        // back to a different case.
                        return new ConfirmDialogBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_editor_confirm is invalid. Received: " + tag);
                }
                case  10: {
                    if ("layout/dialog_expand_items_0".equals(tag)) {
                        // The class name here does not follow the layout name, so this case is the
                        // only place that links dialog_expand_items to SearchBarBinding.
                        return new SearchBarBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_expand_items is invalid. Received: " + tag);
                }
                case  11: {
                    if ("layout/dialog_new_progress_0".equals(tag)) {
                        // Index 11 builds ProgressBinding and index 13 builds ProgressBinding2.
                        // Only the suffix tells the two class names apart, while their tags differ
                        // completely.
                        return new ProgressBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_new_progress is invalid. Received: " + tag);
                }
                case  12: {
                    if ("layout/dialog_pick_color_0".equals(tag)) {
                        // dialog_pick_color at 12 builds ColorPickerBinding, whereas
                        // item_color_pick at 70 is a different layout and builds
                        // SingleFrameItemBinding.
                        return new ColorPickerBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_pick_color is invalid. Received: " + tag);
                }
                case  13: {
                    if ("layout/fragment_adjust_filter_progress_0".equals(tag)) {
                        return new ProgressBinding2(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_adjust_filter_progress is invalid. Received: " + tag);
                }
                case  14: {
                    if ("layout/fragment_brush_dash_0".equals(tag)) {
                        // The brush layouts at 14 to 17 each build their own class. A shared
                        // fragment_brush prefix in the tag does not let one case accept another
                        // case's tag.
                        return new BrushSettingsBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_brush_dash is invalid. Received: " + tag);
                }
                case  15: {
                    if ("layout/fragment_brush_erase_0".equals(tag)) {
                        return new EraseBrushBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_brush_erase is invalid. Received: " + tag);
                }
                case  16: {
                    if ("layout/fragment_brush_line_0".equals(tag)) {
                        return new LineBrushBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_brush_line is invalid. Received: " + tag);
                }
                case  17: {
                    if ("layout/fragment_brush_neon_0".equals(tag)) {
                        // The neon brush layout builds NeonBrushBinding, whereas
                        // fragment_feature_neon at 37 builds NeonBinding, under a separate tag.
                        return new NeonBrushBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_brush_neon is invalid. Received: " + tag);
                }
                case  18: {
                    if ("layout/fragment_editor_feature_0".equals(tag)) {
                        return new EditorFeatureBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_editor_feature is invalid. Received: " + tag);
                }
                case  19: {
                    if ("layout/fragment_feature_background_blur_0".equals(tag)) {
                        // Among the background layouts at 19 to 27, indexes 20, 21, 23, 24, 26 and
                        // 27 build classes whose names start with Background. Indexes 19, 22 and
                        // 25 build BlurControlBinding, RecyclerGridBinding and WelreRioBinding.
                        return new BlurControlBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_feature_background_blur is invalid. Received: " + tag);
                }
                case  20: {
                    if ("layout/fragment_feature_background_crop_0".equals(tag)) {
                        return new BackgroundCropBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_feature_background_crop is invalid. Received: " + tag);
                }
                case  21: {
                    if ("layout/fragment_feature_background_filter_0".equals(tag)) {
                        return new BackgroundFilterBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_feature_background_filter is invalid. Received: " + tag);
                }
                case  22: {
                    if ("layout/fragment_feature_background_filter_item_0".equals(tag)) {
                        // This layout's name extends the one at 21, but it is a separate key with
                        // its own tag and case. A view tagged for one never builds the other's
                        // class.
                        return new RecyclerGridBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_feature_background_filter_item is invalid. Received: " + tag);
                }
                case  23: {
                    if ("layout/fragment_feature_background_frame_0".equals(tag)) {
                        return new BackgroundFrameBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_feature_background_frame is invalid. Received: " + tag);
                }
                case  24: {
                    if ("layout/fragment_feature_background_layer_0".equals(tag)) {
                        return new BackgroundLayerBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_feature_background_layer is invalid. Received: " + tag);
                }
                case  25: {
                    if ("layout/fragment_feature_background_layer_detail_0".equals(tag)) {
                        // WelreRioBinding is built only for the layer detail layout. The plain
                        // layer layout at 24 builds BackgroundLayerBinding.
                        return new WelreRioBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_feature_background_layer_detail is invalid. Received: " + tag);
                }
                case  26: {
                    if ("layout/fragment_feature_background_mask_0".equals(tag)) {
                        return new BackgroundMaskBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_feature_background_mask is invalid. Received: " + tag);
                }
                case  27: {
                    if ("layout/fragment_feature_background_perspective_0".equals(tag)) {
                        return new BackgroundPerspectiveBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_feature_background_perspective is invalid. Received: " + tag);
                }
                case  28: {
                    if ("layout/fragment_feature_bitmap_editor_0".equals(tag)) {
                        // Indexes 28 and 30 build RecyclerFrameBinding and RecyclerFrameBinding2
                        // from unrelated layout names, so the numeric suffix does not say which
                        // layout a class belongs to.
                        return new RecyclerFrameBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_feature_bitmap_editor is invalid. Received: " + tag);
                }
                case  29: {
                    if ("layout/fragment_feature_border_0".equals(tag)) {
                        return new BorderBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_feature_border is invalid. Received: " + tag);
                }
                case  30: {
                    if ("layout/fragment_feature_colors_0".equals(tag)) {
                        return new RecyclerFrameBinding2(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_feature_colors is invalid. Received: " + tag);
                }
                case  31: {
                    if ("layout/fragment_feature_create_color_palette_0".equals(tag)) {
                        // Three color palette classes are built from three different layouts:
                        // ColorPaletteBinding2 here at 31, ColorPaletteBinding at 67 and
                        // ColorPaletteBinding3 at 78.
                        return new ColorPaletteBinding2(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_feature_create_color_palette is invalid. Received: " + tag);
                }
                case  32: {
                    if ("layout/fragment_feature_curve_0".equals(tag)) {
                        return new CurveFragmentBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_feature_curve is invalid. Received: " + tag);
                }
                case  33: {
                    if ("layout/fragment_feature_decorator_items_0".equals(tag)) {
                        // The two decorator layouts are split: 33 builds ExpandableRecyclerBinding
                        // and 34 builds StateNetworkPagerBinding, each under its own tag.
                        return new ExpandableRecyclerBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_feature_decorator_items is invalid. Received: " + tag);
                }
                case  34: {
                    if ("layout/fragment_feature_decorators_0".equals(tag)) {
                        return new StateNetworkPagerBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_feature_decorators is invalid. Received: " + tag);
                }
                case  35: {
                    if ("layout/fragment_feature_emoji_0".equals(tag)) {
                        return new ViewPagerBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_feature_emoji is invalid. Received: " + tag);
                }
                case  36: {
                    if ("layout/fragment_feature_gradients_0".equals(tag)) {
                        // The unsuffixed GradientsBinding is built at 58 for
                        // fragment_fit_background_gradient, not for this feature layout.
                        return new GradientsBinding2(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_feature_gradients is invalid. Received: " + tag);
                }
                case  37: {
                    if ("layout/fragment_feature_neon_0".equals(tag)) {
                        return new NeonBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_feature_neon is invalid. Received: " + tag);
                }
                case  38: {
                    if ("layout/fragment_feature_opacity_0".equals(tag)) {
                        return new OpacityBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_feature_opacity is invalid. Received: " + tag);
                }
                case  39: {
                    if ("layout/fragment_feature_position_0".equals(tag)) {
                        // The position layouts at 39, 40 and 41 build PositionControlBinding,
                        // ManualPositionBinding and PositionRelativeBinding, in that order.
                        return new PositionControlBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_feature_position is invalid. Received: " + tag);
                }
                case  40: {
                    if ("layout/fragment_feature_position_manual_0".equals(tag)) {
                        return new ManualPositionBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_feature_position_manual is invalid. Received: " + tag);
                }
                case  41: {
                    if ("layout/fragment_feature_position_relative_0".equals(tag)) {
                        return new PositionRelativeBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_feature_position_relative is invalid. Received: " + tag);
                }
                case  42: {
                    if ("layout/fragment_feature_shadow_0".equals(tag)) {
                        // ShadowBinding is built only for fragment_feature_shadow.
                        // ShadowSeekBinding, despite the similar name, belongs to
                        // fragment_fit_border at 59.
                        return new ShadowBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_feature_shadow is invalid. Received: " + tag);
                }
                case  43: {
                    if ("layout/fragment_feature_sticker_items_0".equals(tag)) {
                        // The sticker items layout builds NetworkRecyclerBinding here, while the
                        // stickers layout at 45 builds NetworkStateBinding.
                        return new NetworkRecyclerBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_feature_sticker_items is invalid. Received: " + tag);
                }
                case  44: {
                    if ("layout/fragment_feature_sticker_layers_0".equals(tag)) {
                        // The sticker layers fragment is built here, while the single
                        // item_sticker_layer row at 120 is built in createBinding as
                        // ItemStickerLayerBinding.
                        return new StickerLayersBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_feature_sticker_layers is invalid. Received: " + tag);
                }
                case  45: {
                    if ("layout/fragment_feature_stickers_0".equals(tag)) {
                        return new NetworkStateBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_feature_stickers is invalid. Received: " + tag);
                }
                case  46: {
                    if ("layout/fragment_feature_text_background_padding_0".equals(tag)) {
                        // SliderPairBinding belongs to the text background padding layout. The
                        // round corner layout next to it, at 47, builds its own class.
                        return new SliderPairBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_feature_text_background_padding is invalid. Received: " + tag);
                }
                case  47: {
                    if ("layout/fragment_feature_text_background_round_corner_0".equals(tag)) {
                        // This is one of the three indexes in the switch whose class name follows
                        // the layout name directly, along with 2 and 48.
                        return new FragmentFeatureTextBackgroundRoundCornerBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_feature_text_background_round_corner is invalid. Received: " + tag);
                }
                case  48: {
                    if ("layout/fragment_feature_text_color_palette_0".equals(tag)) {
                        return new FragmentFeatureTextColorPaletteBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_feature_text_color_palette is invalid. Received: " + tag);
                }
                case  49: {
                    if ("layout/fragment_feature_text_color_word_0".equals(tag)) {
                        return new TextColorWordBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_feature_text_color_word is invalid. Received: " + tag);
                }
                case  50: {
                    if ("layout/fragment_feature_text_fonts_0".equals(tag)) {
                        // The font list fragment is built here. The individual font row layouts
                        // sit at 80 to 82 and at 102 to 105, and each of those builds its own
                        // class.
                        return new FontsListBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_feature_text_fonts is invalid. Received: " + tag);
                }
                case  51: {
                    if ("layout/fragment_feature_text_format_0".equals(tag)) {
                        return new TextFormatBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_feature_text_format is invalid. Received: " + tag);
                }
                case  52: {
                    if ("layout/fragment_feature_text_resize_0".equals(tag)) {
                        return new TextResizeBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_feature_text_resize is invalid. Received: " + tag);
                }
                case  53: {
                    if ("layout/fragment_feature_text_template_colors_0".equals(tag)) {
                        return new TextTemplateColorsBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_feature_text_template_colors is invalid. Received: " + tag);
                }
                case  54: {
                    if ("layout/fragment_feature_text_template_style_0".equals(tag)) {
                        return new TemplateStyleBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_feature_text_template_style is invalid. Received: " + tag);
                }
                case  55: {
                    if ("layout/fragment_fit_background_0".equals(tag)) {
                        // Indexes 55, 56 and 57 build ElriTecOptionsBinding, ElriTecAdjustBinding
                        // and ElriTecColorsBinding for the fragment_fit_background layouts. Index
                        // 5 builds the plain ElriTecBinding.
                        return new ElriTecOptionsBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_fit_background is invalid. Received: " + tag);
                }
                case  56: {
                    if ("layout/fragment_fit_background_adjust_0".equals(tag)) {
                        return new ElriTecAdjustBinding(view) ;
                    }
                    throw new IllegalArgumentException("The tag for fragment_fit_background_adjust is invalid. Received: " + tag);
                }
                case  57: {
                    if ("layout/fragment_fit_background_colors_0".equals(tag)) {
                        return new ElriTecColorsBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_fit_background_colors is invalid. Received: " + tag);
                }
                case  58: {
                    if ("layout/fragment_fit_background_gradient_0".equals(tag)) {
                        // The fit background gradient fragment builds GradientsBinding, while the
                        // feature gradients layout at 36 builds GradientsBinding2.
                        return new GradientsBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_fit_background_gradient is invalid. Received: " + tag);
                }
                case  59: {
                    if ("layout/fragment_fit_border_0".equals(tag)) {
                        // fragment_fit_border builds ShadowSeekBinding, which is not the class
                        // built for fragment_feature_shadow at 42.
                        return new ShadowSeekBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_fit_border is invalid. Received: " + tag);
                }
                case  60: {
                    if ("layout/fragment_fit_features_0".equals(tag)) {
                        return new FitFeatureBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_fit_features is invalid. Received: " + tag);
                }
                case  61: {
                    if ("layout/fragment_fit_ratio_0".equals(tag)) {
                        return new AspectRatioBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_fit_ratio is invalid. Received: " + tag);
                }
                case  62: {
                    if ("layout/fragment_nav_feature_0".equals(tag)) {
                        // fragment_nav_feature is the last fragment layout in the table. From 63
                        // through 122, every key is an item layout.
                        return new NavBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_nav_feature is invalid. Received: " + tag);
                }
                case  63: {
                    if ("layout/item_back_feature_0".equals(tag)) {
                        return new ImageIconItemBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_back_feature is invalid. Received: " + tag);
                }
                case  64: {
                    if ("layout/item_brush_0".equals(tag)) {
                        // item_brush builds ColorItemBinding, while item_color at 65 builds
                        // CardViewBinding, so the class named for color is not the one built for
                        // the color layout.
                        return new ColorItemBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_brush is invalid. Received: " + tag);
                }
                case  65: {
                    if ("layout/item_color_0".equals(tag)) {
                        return new CardViewBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_color is invalid. Received: " + tag);
                }
                case  66: {
                    if ("layout/item_color_none_0".equals(tag)) {
                        // The none variant of the color item is a separate layout with its own
                        // tag, and it builds FrameContainerBinding rather than the class built at
                        // 65.
                        return new FrameContainerBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_color_none is invalid. Received: " + tag);
                }
                case  67: {
                    if ("layout/item_color_palette_0".equals(tag)) {
                        return new ColorPaletteBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_color_palette is invalid. Received: " + tag);
                }
                case  68: {
                    if ("layout/item_color_palette_create_0".equals(tag)) {
                        return new SimpleFrameBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_color_palette_create is invalid. Received: " + tag);
                }
                case  69: {
                    if ("layout/item_color_palette_custom_0".equals(tag)) {
                        // CardColorBinding, CardColorBinding2 and CardColorBinding4 are built at
                        // 69, 71 and 77. Their suffixes carry no index meaning.
                        return new CardColorBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_color_palette_custom is invalid. Received: " + tag);
                }
                case  70: {
                    if ("layout/item_color_pick_0".equals(tag)) {
                        return new SingleFrameItemBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_color_pick is invalid. Received: " + tag);
                }
                case  71: {
                    if ("layout/item_colorword_color_0".equals(tag)) {
                        return new CardColorBinding2(view);
                    }
                    throw new IllegalArgumentException("The tag for item_colorword_color is invalid. Received: " + tag);
                }
                case  72: {
                    if ("layout/item_decoration_0".equals(tag)) {
                        // ItemBadgeBinding is built for item_decoration here, and
                        // ItemBadgeBinding2 for item_et_sticker at 76.
                        return new ItemBadgeBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_decoration is invalid. Received: " + tag);
                }
                case  73: {
                    if ("layout/item_emoji_0".equals(tag)) {
                        return new ImageStringBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_emoji is invalid. Received: " + tag);
                }
                case  74: {
                    if ("layout/item_emoji_feature_0".equals(tag)) {
                        // The ItemView classes are spread across unrelated layouts:
                        // ItemViewBinding3 for item_emoji_feature here, ItemViewBinding for
                        // item_feature at 88 and ItemViewBinding2 for item_filter_adjust at 90.
                        return new ItemViewBinding3(view);
                    }
                    throw new IllegalArgumentException("The tag for item_emoji_feature is invalid. Received: " + tag);
                }
                case  75: {
                    if ("layout/item_emoji_list_0".equals(tag)) {
                        // item_emoji_list builds RecyclerBinding2. No unsuffixed RecyclerBinding
                        // is built anywhere in this mapper.
                        return new RecyclerBinding2(view);
                    }
                    throw new IllegalArgumentException("The tag for item_emoji_list is invalid. Received: " + tag);
                }
                case  76: {
                    if ("layout/item_et_sticker_0".equals(tag)) {
                        return new ItemBadgeBinding2(view);
                    }
                    throw new IllegalArgumentException("The tag for item_et_sticker is invalid. Received: " + tag);
                }
                case  77: {
                    if ("layout/item_expand_color_0".equals(tag)) {
                        return new CardColorBinding4(view);
                    }
                    throw new IllegalArgumentException("The tag for item_expand_color is invalid. Received: " + tag);
                }
                case  78: {
                    if ("layout/item_expand_color_palette_0".equals(tag)) {
                        return new ColorPaletteBinding3(view);
                    }
                    throw new IllegalArgumentException("The tag for item_expand_color_palette is invalid. Received: " + tag);
                }
                case  79: {
                    if ("layout/item_expand_decoration_0".equals(tag)) {
                        // The expand decoration row builds ProImageCardBinding, while the plain
                        // item_decoration at 72 builds ItemBadgeBinding.
                        return new ProImageCardBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_expand_decoration is invalid. Received: " + tag);
                }
                case  80: {
                    if ("layout/item_expand_font_asset_0".equals(tag)) {
                        // FitWidthCardBinding, FitWidthCardBinding2 and FitWidthCardBinding3 are
                        // built for the expand layouts at 80, 84 and 86, which are the font asset,
                        // gradient image and text template rows.
                        return new FitWidthCardBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_expand_font_asset is invalid. Received: " + tag);
                }
                case  81: {
                    if ("layout/item_expand_font_local_0".equals(tag)) {
                        // The expand font rows split across classes: asset at 80, local here
                        // building CardTextBinding, and remote at 82 building PhotoItemBinding.
                        return new CardTextBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_expand_font_local is invalid. Received: " + tag);
                }
                case  82: {
                    if ("layout/item_expand_font_remote_0".equals(tag)) {
                        return new PhotoItemBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_expand_font_remote is invalid. Received: " + tag);
                }
                case  83: {
                    if ("layout/item_expand_gradient_color_0".equals(tag)) {
                        // The two gradient color previews are different layouts. Index 83 builds
                        // GradientPreviewItemBinding and index 94 builds GradientPreviewBinding2.
                        return new GradientPreviewItemBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_expand_gradient_color is invalid. Received: " + tag);
                }
                case  84: {
                    if ("layout/item_expand_gradient_image_0".equals(tag)) {
                        return new FitWidthCardBinding2(view);
                    }
                    throw new IllegalArgumentException("The tag for item_expand_gradient_image is invalid. Received: " + tag);
                }
                case  85: {
                    if ("layout/item_expand_progress_0".equals(tag)) {
                        // FrameBinding2 is built for the expand progress row here, and the
                        // unsuffixed FrameBinding is built for item_fit_border_none at 99.
                        return new FrameBinding2(view);
                    }
                    throw new IllegalArgumentException("The tag for item_expand_progress is invalid. Received: " + tag);
                }
                case  86: {
                    if ("layout/item_expand_text_template_0".equals(tag)) {
                        return new FitWidthCardBinding3(view);
                    }
                    throw new IllegalArgumentException("The tag for item_expand_text_template is invalid. Received: " + tag);
                }
                case  87: {
                    if ("layout/item_export_size_0".equals(tag)) {
                        return new ImageSelectedBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_export_size is invalid. Received: " + tag);
                }
                case  88: {
                    if ("layout/item_feature_0".equals(tag)) {
                        return new ItemViewBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_feature is invalid. Received: " + tag);
                }
                case  89: {
                    if ("layout/item_filter_0".equals(tag)) {
                        return new ImagePreviewBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_filter is invalid. Received: " + tag);
                }
                case  90: {
                    if ("layout/item_filter_adjust_0".equals(tag)) {
                        return new ItemViewBinding2(view);
                    }
                    throw new IllegalArgumentException("The tag for item_filter_adjust is invalid. Received: " + tag);
                }
                case  91: {
                    if ("layout/item_filter_glitch_0".equals(tag)) {
                        // The filter item layouts at 89 to 92 each build their own class, and this
                        // glitch variant builds ColorPreviewBinding.
                        return new ColorPreviewBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_filter_glitch is invalid. Received: " + tag);
                }
                case  92: {
                    if ("layout/item_filter_none_0".equals(tag)) {
                        return new SimpleCardBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_filter_none is invalid. Received: " + tag);
                }
                case  93: {
                    if ("layout/item_fit_background_color_0".equals(tag)) {
                        // Indexes 93 to 97 are the fit background item layouts. Each has its own
                        // tag and builds a different class.
                        return new ColoredCardBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_fit_background_color is invalid. Received: " + tag);
                }
                case  94: {
                    if ("layout/item_fit_background_gradient_color_0".equals(tag)) {
                        return new GradientPreviewBinding2(view);
                    }
                    throw new IllegalArgumentException("The tag for item_fit_background_gradient_color is invalid. Received: " + tag);
                }
                case  95: {
                    if ("layout/item_fit_background_gradient_image_0".equals(tag)) {
                        return new FrameImageBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_fit_background_gradient_image is invalid. Received: " + tag);
                }
                case  96: {
                    if ("layout/item_fit_background_group_0".equals(tag)) {
                        // item_fit_background_group builds ItemIconTextBinding, which is the only
                        // class in this switch whose name starts with Item but does not come from
                        // an item_emoji, item_decoration, item_et_sticker, item_feature or
                        // item_filter layout.
                        return new ItemIconTextBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_fit_background_group is invalid. Received: " + tag);
                }
                case  97: {
                    if ("layout/item_fit_background_group_color_0".equals(tag)) {
                        return new ColorBadgeCardBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_fit_background_group_color is invalid. Received: " + tag);
                }
                case  98: {
                    if ("layout/item_fit_border_color_0".equals(tag)) {
                        // The fit border item layouts at 98, 99 and 100 build FrameCardBinding,
                        // FrameBinding and PlaceholderFrameBinding.
                        return new FrameCardBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_fit_border_color is invalid. Received: " + tag);
                }
                case  99: {
                    if ("layout/item_fit_border_none_0".equals(tag)) {
                        return new FrameBinding(view);
                    }
                    throw new IllegalArgumentException("The tag for item_fit_border_none is invalid. Received: " + tag);
                }
                case  100: {
                    if ("layout/item_fit_border_pick_0".equals(tag)) {
                        return new PlaceholderFrameBinding(view);
                    }
                    // Case 100 is the last one in this switch. Index 101, item_folder, has no case
                    // here and continues to the range test.
                    throw new IllegalArgumentException("The tag for item_fit_border_pick is invalid. Received: " + tag);
                }
            }
            // Indexes 101 to 150 are resolved by a separate method.
            if((localizedLayoutId2 - 1) / 50 == 2) {
                // Integer division puts 101 to 150 in block 2: (101 - 1) / 50 = 2 and (122 - 1) /
                // 50 = 2, while 151 gives 150 / 50 = 3 and falls through to null. The index is
                // passed on unchanged, which is why createBinding's cases use the same numbers as
                // the table.
                return createBinding(view, localizedLayoutId2, tag);
            }
        }
        // This line is reached for ids missing from the table, where the index is 0. It would also
        // be reached for any listed index above 150. The caller gets null rather than an
        // exception.
        return null;
    }

    /**
     * Only views[0] is examined, and the tags of any further views are never read.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The length test runs first, so an empty array returns null without reading views[0]. For
        // a layout in the table, the first view must carry a tag, the same rule getDataBinder applies to a
        // single view.
        if(views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
            // The message and exception type are the same as in the single-view overload, so an
            // untagged first view fails the same way whichever overload is called.
            throw new RuntimeException("view must have a tag");
        }
        // Null is returned whenever nothing is thrown, including for a listed layout whose first
        // view carries a tag.
        return null;
    }

    /**
     * Layouts are found through their resource ids only; a tag is never turned back into an id.
     */
    @Override
    public final int getLayoutId(String tag) {
        // Zero is returned for every input, including null, so no tag is resolved to a layout by
        // this mapper.
        return 0;
    }

    /** No BR names are kept for this module. */
    @Override
    public final String convertBrIdToString(int localId) {
        // Null is returned for every localId, whatever its value.
        return null;
    }

    /**
     * This is the second half of the lookup and takes indexes 101 to 122. When called from getDataBinder, the
     * tag has already been checked to be non-null. It keeps the same rule as the switch in getDataBinder: an
     * exact "layout/<name>_0" tag returns the binding, and any other tag throws. Because it is
     * public, a direct caller can pass a null tag; every comparison then fails, so no binding is
     * returned for it.
     */
    public final ViewDataBinding createBinding(View view, int layoutIndex, Object tag) {
        // The switch uses the table index, not a resource id. A raw resource id passed here only
        // builds a binding if it happens to equal one of 101 to 122.
        switch(layoutIndex) {
            // Index 101 is the first one past the switch in getDataBinder, matching the lower bound of its
            // range test.
            case  101: {
                if ("layout/item_folder_0".equals(tag)) {
                    // Every class built in this method is imported from the binding package, while
                    // each class built in getDataBinder's switch comes from app.binding.
                    return new ItemFolderBinding(view);
                }
                // A null tag from a direct caller also ends here, and the message then reads
                // "Received: null", because concatenation turns a null reference into that text.
                throw new IllegalArgumentException("The tag for item_folder is invalid. Received: " + tag);
            }
            case  102: {
                if ("layout/item_font_asset_0".equals(tag)) {
                    // The font rows at 102 to 105 are separate from the expand_font layouts at 80
                    // to 82, which build unrelated class names in getDataBinder's switch.
                    return new ItemFontAssetBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_font_asset is invalid. Received: " + tag);
            }
            case  103: {
                if ("layout/item_font_local_0".equals(tag)) {
                    return new ItemFontLocalBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_font_local is invalid. Received: " + tag);
            }
            case  104: {
                if ("layout/item_font_progress_0".equals(tag)) {
                    // The progress font row at 104 has its own tag and class. Any progress row
                    // passed with a font asset, local or remote tag would throw here.
                    return new ItemFontProgressBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_font_progress is invalid. Received: " + tag);
            }
            case  105: {
                if ("layout/item_font_remote_0".equals(tag)) {
                    return new ItemFontRemoteBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_font_remote is invalid. Received: " + tag);
            }
            case  106: {
                if ("layout/item_frame_0".equals(tag)) {
                    // item_frame at 106 and item_frame_category at 107 are separate keys. A
                    // category row tagged for the frame layout would reach case 106 only if its
                    // index were 106.
                    return new ItemFrameBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_frame is invalid. Received: " + tag);
            }
            case  107: {
                if ("layout/item_frame_category_0".equals(tag)) {
                    return new ItemFrameCategoryBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_frame_category is invalid. Received: " + tag);
            }
            case  108: {
                if ("layout/item_gradient_color_0".equals(tag)) {
                    // The gradient rows at 108 to 110 are separate from the expand gradient
                    // layouts at 83 and 84 and from the fit background gradient layouts at 94 and
                    // 95, and each has its own tag.
                    return new ItemGradientColorBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_gradient_color is invalid. Received: " + tag);
            }
            case  109: {
                if ("layout/item_gradient_image_0".equals(tag)) {
                    return new ItemGradientImageBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_gradient_image is invalid. Received: " + tag);
            }
            case  110: {
                if ("layout/item_gradient_none_0".equals(tag)) {
                    return new ItemGradientNoneBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_gradient_none is invalid. Received: " + tag);
            }
            case  111: {
                if ("layout/item_group_layer_0".equals(tag)) {
                    // The group layer row at 111 builds ItemGroupLayerBinding. The color and image
                    // layer rows follow at 114 and 115.
                    return new ItemGroupLayerBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_group_layer is invalid. Received: " + tag);
            }
            case  112: {
                if ("layout/item_alnoza_category_0".equals(tag)) {
                    // The tag string uses the layout name alnoza, while the class built is named
                    // Handdraw, so only this case links the two.
                    return new ItemHanddrawCategoryBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_alnoza_category is invalid. Received: " + tag);
            }
            case  113: {
                if ("layout/item_alnoza_image_0".equals(tag)) {
                    // This is the image counterpart of case 112, and it follows the same naming
                    // split between tag and class.
                    return new ItemHanddrawImageBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_alnoza_image is invalid. Received: " + tag);
            }
            case  114: {
                if ("layout/item_layer_color_0".equals(tag)) {
                    // The layer rows at 114 and 115 build ItemLayerColorBinding and
                    // ItemLayerImageBinding, each checked against its own tag.
                    return new ItemLayerColorBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_layer_color is invalid. Received: " + tag);
            }
            case  115: {
                if ("layout/item_layer_image_0".equals(tag)) {
                    return new ItemLayerImageBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_layer_image is invalid. Received: " + tag);
            }
            case  116: {
                if ("layout/item_quote_0".equals(tag)) {
                    // The quote row at 116 and the quote category row at 117 are separate keys
                    // with separate tags.
                    return new ItemQuoteBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_quote is invalid. Received: " + tag);
            }
            case  117: {
                if ("layout/item_quote_category_0".equals(tag)) {
                    return new ItemQuoteCategoryBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_quote_category is invalid. Received: " + tag);
            }
            case  118: {
                if ("layout/item_shape_cutout_0".equals(tag)) {
                    // The item layout for shape cutout is built here, and the activity layout of
                    // the same feature is built at index 7 in getDataBinder.
                    return new ItemShapeCutoutBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_shape_cutout is invalid. Received: " + tag);
            }
            case  119: {
                if ("layout/item_sticker_category_0".equals(tag)) {
                    // The sticker rows at 119 to 121 are category, layer and list, and each
                    // accepts only its own tag.
                    return new ItemStickerCategoryBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_sticker_category is invalid. Received: " + tag);
            }
            case  120: {
                if ("layout/item_sticker_layer_0".equals(tag)) {
                    return new ItemStickerLayerBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_sticker_layer is invalid. Received: " + tag);
            }
            case  121: {
                if ("layout/item_sticker_list_0".equals(tag)) {
                    return new ItemStickerListBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_sticker_list is invalid. Received: " + tag);
            }
            case  122: {
                if ("layout/item_text_template_0".equals(tag)) {
                    // Index 122 is the highest in the table and the last case, and the default
                    // below takes every index after it.
                    return new ItemTextTemplateBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_text_template is invalid. Received: " + tag);
            }
            // Indexes 123 to 150 are routed here by the range test in getDataBinder but have no entry in the
            // table, so they return null. So does any index below 101 passed in directly.
            default:
                // Null here means no binding and no exception, unlike the listed cases, which
                // throw on a wrong tag.
                return null;
        }
    }
}
